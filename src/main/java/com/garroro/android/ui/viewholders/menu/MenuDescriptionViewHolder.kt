/*
 * Binds the menu row that shows a section title above the main event's description and an optional
 * icon. Colours come from the activity's primary colour, and the font comes from its first
 * NAV-type entry. A tap on the row or on the description passes the section's menu type to the
 * listener.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import app.databinding.AbstractTextIconBinding
import app.model.Section
import com.garroro.android.contrastingTextColor
import com.garroro.android.setHtmlTextWithLinks
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import com.bumptech.glide.Glide
import com.garroro.android.util.GlideRequestOptions

class MenuDescriptionViewHolder(
    val binding: AbstractTextIconBinding,
    val listener: (MenuTypes) -> Unit
) :
    MenuViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(section: Section) {
        val baseActivity = binding.appyText.context as BaseActivity
        val color = baseActivity.guestStats.primaryColor.withAlpha(0.7f)
        val textColor = color.contrastingTextColor()

        // The unpressed state uses the primary colour at 70% alpha and the pressed state uses the
        // full primary colour; the text colour above was picked against the unpressed one.
        val stateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed)
            ), intArrayOf(
                color,
                baseActivity.guestStats.primaryColor
            )
        )
        binding.rootLayout.backgroundTintList = stateList

        val currentFont = baseActivity.guests.firstOrNull { it.type == FontTypes.NAV.type }
        // Without a NAV-type entry setFont is skipped, so the view keeps whatever font it already
        // had.
        if (currentFont != null) {
            binding.appyText.setFont(currentFont)
        }
        binding.appyText.setSectionText(section)
        binding.appyText.setTextColor(textColor)
        binding.description.setTextColor(textColor)

        val description = baseActivity.mainEvent.description
        // An empty or null description also hides the icon, even when an icon URL is set.
        if (description.isNullOrEmpty()) {
            binding.description.isVisible = false
            binding.icon.isVisible = false
        } else {
            binding.description.setHtmlTextWithLinks(description)
            binding.description.isVisible = true

            val iconUrl = baseActivity.mainEvent.url
            // The icon is shown only when both the description and the URL are non-empty.
            if (iconUrl.isNullOrEmpty()) {
                binding.icon.isVisible = false
            } else {
                binding.icon.isVisible = true
                Glide.with(baseActivity)
                    .load(baseActivity.mainEvent.url)
                    .apply(GlideRequestOptions.iconOptions())
                    .into(binding.icon)
            }
        }

        binding.rootLayout.setOnClickListener {
            listener(section.menuType)
        }

        binding.description.setOnClickListener {
            listener(section.menuType)
        }
    }
}
