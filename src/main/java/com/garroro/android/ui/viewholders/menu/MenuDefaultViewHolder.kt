/*
 * Styles a plain menu row: its shape is tinted from the activity's color, lighter at rest and full
 * strength while pressed, and row taps go to a shared click listener that receives this holder and
 * the section.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import app.databinding.ShapeBaseBinding
import app.model.Section
import com.garroro.android.withAlpha
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.pickers.ActionClickListener
import com.garroro.datalayer.enums.MenuTypes

class MenuDefaultViewHolder(
    val binding: ShapeBaseBinding,
    val onMenuClick: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {

    override fun bind(section: Section) {
        with(binding) {
            val context = root.context as BaseActivity
            val bgColor = context.guestStats.color
            // A negative attribute matches when the view is not pressed, so the two entries never
            // overlap and one of them applies in every state.
            val states = arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed))
            val colors = intArrayOf(bgColor.withAlpha(0.7f), bgColor)
            shapeView.backgroundTintList = ColorStateList(states, colors)
            root.setOnClickListener(ActionClickListener(1, this@MenuDefaultViewHolder, section))
        }
    }
}
