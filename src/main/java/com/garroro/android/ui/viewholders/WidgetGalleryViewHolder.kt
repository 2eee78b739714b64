/*
 * Binds a gallery widget row: an icon glyph, a caption and a two-column grid of the widget's
 * images. bind sets the icon and caption text and colours, shows or hides them by the visible
 * flag, then builds a fresh grid adapter whose taps go to the HeaderTextBinder with the widget id
 * and tapped position. Colours and fonts come from the BaseActivity behind the binding's context.
 */
package com.garroro.android.ui.viewholders

import app.ui.adapter.WidgetGalleryAdapter
import android.graphics.Color
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.garroro.android.ui.listeners.HeaderTextBinder
import com.garroro.android.nullToEmpty
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.FontTypes
import app.databinding.RecyclerTextBinding2
import app.icons.IconCatalog.IconRegistry as IconCatalog

class WidgetGalleryViewHolder(
    val binding: RecyclerTextBinding2,
    val listener: HeaderTextBinder,
    val highlighted: Boolean,
    val showIcon: Boolean
) : BaseWidgetViewHolder2(binding) {
    val activity = binding.textView.context as BaseActivity

    override fun bind(widget: WidgetsWithGallery, visible: Boolean) {
        // The icon code is a hex code point; without one the default icon is shown
        val iconCode = widget.widgets.icon
        if (iconCode != null) {
            // Example: "41" parses to 65 and becomes "A"; a non-hex code throws
            // NumberFormatException, and values above FFFF are cut to 16 bits by toChar.
            binding.titleView.text = iconCode.toInt(16).toChar().toString()
        } else {
            binding.titleView.text = IconCatalog.star
        }

        binding.titleView.setTextColor(if (highlighted) activity.guestStats.primaryColor else Color.BLACK)

        binding.apply {
            // Hidden views use GONE so they take no space; the icon only shows when both visible
            // and showIcon are true.
            if (visible) {
                textView.isVisible = true
                titleView.isVisible = showIcon
            } else {
                textView.isGone = true
                titleView.isGone = true
            }
        }

        binding.textView.apply {
            text = widget.widgets.text.nullToEmpty()
            setFont(activity.guests.first { it.type == FontTypes.SUB_SMALL.type })
            setTextColor(if (highlighted) activity.guestStats.primaryColor else Color.BLACK)
        }

        binding.recyclerView.apply {
            // A new layout manager and adapter are made on every bind, so a recycled holder does
            // not keep the previous widget's images.
            layoutManager = GridLayoutManager(context, 2)
            val galleryItems = widget.galleryItems ?: emptyList()
            val galleryAdapter = WidgetGalleryAdapter(galleryItems)
            adapter = galleryAdapter
            galleryAdapter.listener = object : WidgetGalleryAdapter.OnItemClickListener {
                override fun onItemClick(galleryPosition: Int) {
                    listener.onItemClick(widget.widgets.id, galleryPosition)
                }
            }


        }
    }
}
