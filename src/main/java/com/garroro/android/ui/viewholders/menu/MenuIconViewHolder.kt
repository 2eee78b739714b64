/*
 * Binds a menu row that has an icon and a section title, both tinted to contrast with the
 * activity's secondary colour; tapping the row passes the section's menu type to the listener.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import app.databinding.ImageTextBinding
import app.model.Section
import com.garroro.android.AppConstants
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class MenuIconViewHolder(
    val binding: ImageTextBinding,
    val listener: (MenuTypes) -> Unit
) :
    MenuViewHolder(binding) {
    // MultiActionClickListener reads the click callback as onMenuClick
    val onMenuClick get() = listener

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(section: Section) {
        val baseActivity = binding.text.context as BaseActivity
        val color = baseActivity.guestStats.secondaryColor
        val textColor = baseActivity.guestStats.secondaryColor.contrastingTextColor()
        // When not pressed, the background is the secondary colour at 70% alpha; when pressed, it
        // is the full colour, which the text colour was also picked against.
        val stateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed)
            ), intArrayOf(
                color.withAlpha(0.7f),
                color
            )
        )
        binding.container.backgroundTintList = stateList

        val currentFont = baseActivity.guests.firstOrNull { it.type == FontTypes.NAV.type }
        if (currentFont != null) {
            binding.text.setFont(currentFont)
        }
        binding.text.setSectionText(section)
        binding.text.setTextColor(textColor)

        // The image is replaced only when THEME_COLOR is 2; otherwise the icon keeps the image it
        // already had.
        if (AppConstants.THEME_COLOR == 2)
            binding.icon.setImageResource(R.drawable.ic_miscellaneous_services_black_24dp)

        // The tint is applied after the optional swap, so it covers whichever image ends up shown.
        binding.icon.setColorFilter(textColor)

        binding.container.setOnClickListener {
           listener(section.menuType)
        }
    }
}
