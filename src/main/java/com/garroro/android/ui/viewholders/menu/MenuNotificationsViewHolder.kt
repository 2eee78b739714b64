/*
 * Binds the notifications menu row. bind tints the background from the activity's color, applies
 * the navigation font to the title when one exists, and sets the section title in a contrasting
 * color. It then registers a row click listener and observes the notifications stream.
 * MenuNamesObserver then fills the names, subtitle, message and buttons from the first
 * notification.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import app.databinding.GuestItemBaseBinding
import app.model.Section
import com.garroro.android.contrastingTextColor
import com.garroro.android.withAlpha
import com.garroro.android.repo.NotificationsRepository
import com.garroro.android.ui.adapter.dashboard.DashboardBindClickListener
import com.garroro.android.ui.adapter.dashboard.RequestAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class MenuNotificationsViewHolder(
    val binding: GuestItemBaseBinding,
    val onMenuClick: (MenuTypes) -> Unit,
    val requestListener: RequestAdapter.RequestActionListener
) : MenuViewHolder(binding) {

    override fun bind(section: Section) {
        with(binding) {
            // The context is cast to BaseActivity so the activity's color, guests and observation
            // data can be read.
            val context = binding.titleText.context as BaseActivity
            val bgColor = context.guestStats.color
            val textColor = bgColor.withAlpha(0.7f).contrastingTextColor()
            val states = arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed))
            val colors = intArrayOf(bgColor.withAlpha(0.7f), bgColor)
            rootLayout.backgroundTintList = ColorStateList(states, colors)
            context.guests.find { it.type == FontTypes.NAV.type }?.let { titleText.setFont(it) }
            titleText.setSectionText(section)
            titleText.setTextColor(textColor)
            rootLayout.setOnClickListener(DashboardBindClickListener(11, this@MenuNotificationsViewHolder, section))
            // The title's text color is passed on, so the notification text has the same contrast
            // as the title.
            rowObservation.observe(NotificationsRepository.observeNotifications(), context, MenuNamesObserver(this@MenuNotificationsViewHolder, context, textColor))
        }
    }

}
