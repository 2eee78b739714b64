/*
 * Binds a plain menu row that shows only a section title on a background tinted from the
 * activity's primary colour; a tap on the row passes the section's menu type to the listener.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import app.databinding.NameBindingBase
import app.model.Section
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.withAlpha
import com.garroro.android.contrastingTextColor
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class MenuSectionViewHolder(
    val binding: NameBindingBase,
    val listener: (MenuTypes) -> Unit
) :
    MenuViewHolder(binding) {
    // DashboardClickListener reads the click callback as onMenuClick
    val onMenuClick get() = listener

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(section: Section) {
        val baseActivity = binding.nameText.context as BaseActivity
        val color = baseActivity.guestStats.primaryColor.withAlpha(0.7f)

        // The primary colour is at 70% alpha when unpressed and at full strength when pressed.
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
        // With no NAV-type entry the font is left as it was.
        if (currentFont != null) {
            binding.nameText.setFont(currentFont)
        }
        binding.nameText.setSectionText(section)
        // Contrast is computed against the 70% alpha colour, which is the one shown while the row
        // is not pressed.
        binding.nameText.setTextColor(
            baseActivity.guestStats.primaryColor.withAlpha(0.7f).contrastingTextColor()
        )
        binding.rootLayout.setOnClickListener { listener(section.menuType) }
    }
}
