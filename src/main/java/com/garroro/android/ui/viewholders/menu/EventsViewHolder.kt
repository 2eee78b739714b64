/*
 * Binds the events row. The container gets a pressed-state tint from the menu color, and the
 * address text gets the section title, navigation font and a contrasting color. A SubEventObserver
 * fills the remaining event fields from the observed sub-event list. Clicks go through
 * DashboardClickListener2 with this holder and the section.
 */
package com.garroro.android.ui.viewholders.menu

import app.databinding.EventDetailBaseBinding
import app.model.Section
import android.content.res.ColorStateList
import com.garroro.android.contrastingTextColor
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener2
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class EventsViewHolder(
    val binding: EventDetailBaseBinding,
    val listener: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(section: Section) {
        binding.apply {
            val activity = addressView.context as BaseActivity
            val backColor = activity.guestStats.menuColor
            // foreColor is computed once and handed to SubEventObserver, so the observed event
            // texts use the same color as the title.
            val foreColor = backColor.withAlpha(0.7f).contrastingTextColor()
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed)
            )
            // The unpressed state gets the lighter 0.7-alpha menu color and the pressed state the
            // full menu color, matching the order of states above.
            val colors = intArrayOf(backColor.withAlpha(0.7f), backColor)
            val colorStateList = ColorStateList(states, colors)
            container.backgroundTintList = colorStateList
            activity.guests.firstOrNull { it.type == FontTypes.NAV.type }?.let {
                addressView.setFont(it)
            }
            addressView.apply {
                setSectionText(section)
                setTextColor(foreColor)
            }
            // Each emitted sub-event list goes to SubEventObserver, which rewrites the event
            // fields of this holder's binding.
            rowObservation.observe(SubEventsRepository.observeSubEvents(), activity, SubEventObserver(this@EventsViewHolder, activity, foreColor))
            container.setOnClickListener(DashboardClickListener2(4, this@EventsViewHolder, section))
        }
    }
}
