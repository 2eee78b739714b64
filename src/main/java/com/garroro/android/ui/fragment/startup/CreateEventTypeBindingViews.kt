package com.garroro.android.ui.fragment.startup

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreateEventTypeBinding
import com.garroro.android.ui.widget.AppyPhotoView
import com.garroro.android.ui.widget.Editor

/*
 * The views of fragment_create_event_type under the names CreateEventTypeFragment uses. The
 * binding class names its fields after their types; EventTypeBinding passes them in this order:
 * background = bindings[6] (R.id.background), types_list = bindings[10], image_hint = bindings[17],
 * image_round = bindings[18], the photo view (binding_3, clicks run onPhotoClick) and the date
 * editor (binding_1, clicks run onEditClick).
 */

internal val CreateEventTypeBinding.background: ImageView get() = avatarImage

internal val CreateEventTypeBinding.typesList: RecyclerView get() = itemList

internal val CreateEventTypeBinding.imageHint: TextView get() = hintText

internal val CreateEventTypeBinding.imageRound: View get() = divider

internal val CreateEventTypeBinding.image: AppyPhotoView get() = photoView

internal val CreateEventTypeBinding.eventDate: Editor get() = nameEditor

// The name and date fields ActionClickDispatcher (type 8) reads: the description editor holds the
// event name (three characters enable the title), the date editor is eventDate.
internal val CreateEventTypeBinding.nameInput: Editor get() = descriptionEditor

internal val CreateEventTypeBinding.dateInput: Editor get() = nameEditor
