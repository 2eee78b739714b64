/*
 * Binds an image widget row: an icon glyph, a description and an image loaded by URL with Glide.
 * bind follows the same icon, colour and visibility steps as the gallery row, but is keyed on
 * editable instead of highlighted, then loads the image and hands its clicks to a
 * DashboardClickListener built with this holder and the widget.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Color
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garroro.android.ui.listeners.HeaderTextBinder
import com.garroro.android.nullToEmpty
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.FontTypes
import com.bumptech.glide.Glide
import app.databinding.TextImageBinding
import app.icons.IconCatalog.IconRegistry as IconCatalog

class WidgetImageViewHolder(
    val binding: TextImageBinding,
    val listener: HeaderTextBinder,
    val editable: Boolean,
    val showIcon: Boolean
) : BaseWidgetViewHolder2(binding) {
    val activity = binding.descriptionText.context as BaseActivity

    override fun bind(widget: WidgetsWithGallery, visible: Boolean) {
        // The icon code is a hex code point; without one the default icon is shown
        val iconCode = widget.widgets.icon
        if (iconCode != null) {
            binding.titleText.text = iconCode.toInt(16).toChar().toString()
        } else {
            binding.titleText.text = IconCatalog.star
        }

        // When editable is true the icon and description use the activity's primary colour;
        // otherwise both are black.
        binding.titleText.setTextColor(if (editable) activity.guestStats.primaryColor else Color.BLACK)

        binding.apply {
            if (visible) {
                descriptionText.isVisible = true
                titleText.isVisible = showIcon
            } else {
                descriptionText.isGone = true
                titleText.isGone = true
            }
        }

        binding.descriptionText.apply {
            text = widget.widgets.text.nullToEmpty()
            // first throws NoSuchElementException if guests holds no SUB_SMALL font.
            setFont(activity.guests.first { it.type == FontTypes.SUB_SMALL.type })
            setTextColor(if (editable) activity.guestStats.primaryColor else Color.BLACK)
        }

        binding.iconView.apply {

            val imageUrl = widget.widgets.url

            // A null or empty URL hides the image view; the Glide load and the click listener are
            // still set either way.
            isVisible = !imageUrl.isNullOrEmpty()

            Glide.with(context).load(imageUrl).into(this)
            setOnClickListener(DashboardClickListener(9, this@WidgetImageViewHolder, widget))
        }
    }

    companion object {
        const val viewType = 0
    }
}
