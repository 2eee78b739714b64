/*
 * Binds a gallery widget row. The widget title is drawn in white with the font whose type is SUB,
 * the background takes the activity's navigation color, and Glide loads the first gallery item's
 * URL into the avatar.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Color
import app.databinding.AvatarRowBinding
import com.garroro.android.nullToEmpty
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.FontTypes
import com.bumptech.glide.Glide

class GalleryWidgetViewHolder(
    val binding: AvatarRowBinding
) : BaseWidgetViewHolder2(binding) {
    /**
     * The view's context must be a BaseActivity, otherwise construction throws ClassCastException.
     */
    val activity: BaseActivity = binding.nameText.context as BaseActivity
    override fun bind(widget: WidgetsWithGallery, titleOnly: Boolean) {
        binding.nameText.text = widget.widgets.title.nullToEmpty()
        // first throws NoSuchElementException if the activity has no font of type SUB.
        binding.nameText.setFont(activity.guests.first { it.type==FontTypes.SUB.type })
        binding.nameText.setTextColor(Color.WHITE)
        binding.rootLayout.setBackgroundColor(activity.guestStats.colorAppNav)
        // A null or empty gallery list leaves the avatar image as it was.
        widget.galleryItems?.let {
            if (it.isNotEmpty()) {
                Glide.with(binding.avatarImage.context)
                    .load(it[0].url)
                    .into(binding.avatarImage)
            }

        }

    }
}
