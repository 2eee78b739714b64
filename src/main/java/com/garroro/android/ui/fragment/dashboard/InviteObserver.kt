/*
 * Observes a value and, depending on kind, either applies an email template to the invite editor
 * or passes a gallery list on to MenuGalleryViewHolder.updateGallery. The three constructor
 * objects are cast per kind, so mismatched arguments throw on the first emission.
 */
package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.Observer
import com.garroro.android.ui.adapter.dashboard.InviteTypeAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewholders.menu.MenuGalleryViewHolder
import com.garroro.android.ui.widget.CenterLayoutManager
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import app.databinding.SettingsEditBinding
import app.model.EmailTemplate
import app.model.GalleryItem
import app.model.Section

class InviteObserver(
    private val kind: Int,
    private val target: Any,
    private val context: Any,
    private val binding: Any,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as InviteEditFragment
                val manager = context as CenterLayoutManager
                val viewBinding = binding as SettingsEditBinding
                val template = value as EmailTemplate?
                fragment.apply {
                    // Inside apply, binding resolves to the fragment's own binding, whose list
                    // adapter holds the type entries; the viewBinding passed in is used only for
                    // scrolling.
                    val viewBinding1 = binding
                    val listAdapter: InviteTypeAdapter =
                        viewBinding1.list.adapter as InviteTypeAdapter
                    // position of the photo entry in the type list
                    val positionType = 3

                    // The template url becomes the label of the photo entry, and that entry is
                    // redrawn even when the url is null.
                    listAdapter.photoLabel = template?.url
                    listAdapter.notifyItemChanged(positionType)
                    // Only a non-empty label selects the photo entry: the old selection is redrawn
                    // and the photo entry is then remembered, so a previousType of 1 redraws item
                    // 1 and becomes 3.
                    if (!listAdapter.photoLabel.isNullOrEmpty()) {
                        listAdapter.let {
                            it.selectedType = positionType
                            it.notifyItemChanged(it.previousType)
                            it.previousType = it.selectedType
                        }
                    }
                    // The list scrolls to the photo entry on every emission.
                    manager.smoothScrollToCenter(viewBinding.list, positionType)
                    imagePath = template?.url
                    // Any non-null url, including an empty one, marks the invite as edited.
                    if (imagePath != null) {
                        showSaveAction()
                    }
                }
            }
            else -> MenuGalleryViewHolder.updateGallery(
                target as MenuGalleryViewHolder,
                context as BaseActivity,
                binding as Section,
                value as List<GalleryItem>?,
            )
        }
    }
}
