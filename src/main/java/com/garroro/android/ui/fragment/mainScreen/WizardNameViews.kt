package com.garroro.android.ui.fragment.mainScreen

import app.databinding.EditorProfileBinding
import com.garroro.android.ui.widget.Editor

// The views of fragment_create_event_name under the names WizardNameFragment uses: the date editor
// (slot 2; the event name is in bioEditor), the image hint (image_hint) and its round badge
// (image_round).
internal val EditorProfileBinding.eventDate get() = nameEditor
internal val EditorProfileBinding.imageHint get() = emailLabel
internal val EditorProfileBinding.imageRound get() = backButton

// An editor's text colour, set as a TextView's is.
internal fun Editor.setTextColor(color: Int) {
    textColor = color
}
