/*
 * Binds a text-and-icon menu row whose title and description use a contrasting color over a
 * pressed-state tint of the menu color. It observes the hotel list from the app database's travel
 * DAO, queried with MainApp.instance.count. Updates pass to a DashboardObserver3 built with this
 * holder and the activity. Clicks on the root layout go through a ClickDispatcher with the
 * section.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import app.databinding.AbstractTextIconBinding
import app.model.Section
import com.garroro.android.MainApp
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.fragment.dashboard.DashboardObserver3
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class ObservedSectionViewHolder(
    val binding: AbstractTextIconBinding,
    val listener: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(section: Section) {
        binding.apply {
            val activity = appyText.context as BaseActivity
            val backColor = activity.guestStats.menuColor
            // The contrast is taken against the 0.7-alpha menu color, which is the tint shown
            // while the row is not pressed.
            val contrast = backColor.withAlpha(0.7f).contrastingTextColor()

            val states = arrayOf(
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed)
            )
            // The colors pair with the states by index: the lighter color when unpressed, the full
            // menu color when pressed.
            val colors = intArrayOf(backColor.withAlpha(0.7f), backColor)
            val colorStateList = ColorStateList(states, colors)
            rootLayout.backgroundTintList = colorStateList
            activity.guests.firstOrNull { it.type == FontTypes.NAV.type }?.let {
                appyText.setFont(it)
            }
            appyText.setSectionText(section)
            appyText.setTextColor(contrast)
            description.setTextColor(contrast)

            // Here DashboardObserver3 receives the holder before the activity, the reverse of the
            // argument order ElapsedTimeViewHolder uses.
            rowObservation.observe(MainApp.instance.database.travelDao().observeHotels(MainApp.instance.count),
                activity, DashboardObserver3(5, this@ObservedSectionViewHolder, activity)
            )
            rootLayout.setOnClickListener(ClickDispatcher(15, this@ObservedSectionViewHolder, section))
        }
    }
}
