/*
 * Binds a label menu row. The root layout gets a pressed-state tint from the menu color, and the
 * label gets the navigation font and the section text. The icon is tinted with the same
 * contrasting color at half opacity. Clicks go through MenuActionClickListener, which reads the
 * onMenuClick property exposed here.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import app.databinding.LabelItemBinding
import app.model.Section
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.MenuActionClickListener
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class TextViewHolder(
    val binding: LabelItemBinding,
    val listener: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {
    // MenuActionClickListener reads the click callback as onMenuClick
    val onMenuClick get() = listener

    companion object {
        const val viewType = 0
    }

    override fun bind(section: Section) {
        binding.apply {
            val activity = labelText.context as BaseActivity
            val backColor = activity.guestStats.menuColor
            // The label and icon color contrasts with the 0.7-alpha menu color shown while
            // unpressed, so it stays readable on the lighter tint.
            val foreColor = backColor.withAlpha(0.7f).contrastingTextColor()
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed)
            )
            val colors = intArrayOf(backColor.withAlpha(0.7f), backColor)
            val colorStateList = ColorStateList(states, colors)
            rootLayout.backgroundTintList = colorStateList
            activity.guests.firstOrNull { it.type == FontTypes.NAV.type }?.let {
                labelText.setFont(it)
            }
            // The section text is set first and then replaced by the main event title when that
            // title is not empty, so the section text shows only when there is no title.
            labelText.setSectionText(section)
            if (activity.mainEvent.title.isNotEmpty()) {
                labelText.setTxt(activity.mainEvent.title)
            }
            labelText.setTextColor(foreColor)
            iconImage.setColorFilter(foreColor)
            iconImage.alpha = 0.5f
            rootLayout.setOnClickListener(MenuActionClickListener(3, this@TextViewHolder, section))
        }
    }
}
