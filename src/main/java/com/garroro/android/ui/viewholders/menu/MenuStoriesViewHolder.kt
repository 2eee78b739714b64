/*
 * Binds the stories menu row: the background is tinted from the activity's color, the navigation
 * font is applied to the section name when found, and the name gets a color that contrasts with
 * the resting tint. The row then observes the current event's stories through MenuStoriesObserver,
 * which receives this holder and the section, and row taps go to a shared ActionClickListener.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import app.databinding.RecyclerTextBinding
import app.model.Section
import com.garroro.android.contrastingTextColor
import com.garroro.android.withAlpha
import com.garroro.android.repo.StoriesRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.pickers.ActionClickListener
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class MenuStoriesViewHolder(
    val binding: RecyclerTextBinding,
    val onMenuClick: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {
    // MenuStoriesObserver reads the click callback as listener
    val listener get() = onMenuClick

    override fun bind(section: Section) {
        with(binding) {
            val context = binding.nameText.context as BaseActivity
            val bgColor = context.guestStats.color
            // The contrast is chosen against the 70% alpha resting color, not the pressed one.
            val textColor = bgColor.withAlpha(0.7f).contrastingTextColor()
            val states = arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed))
            val colors = intArrayOf(bgColor.withAlpha(0.7f), bgColor)
            rootLayout.backgroundTintList = ColorStateList(states, colors)
            context.guests.find { it.type == FontTypes.NAV.type }?.let { nameText.setFont(it) }
            nameText.setSectionText(section)
            nameText.setTextColor(textColor)

            // The stories stream is keyed by the current event's id, and the activity is passed
            // with it to rowObservation.
            rowObservation.observe(StoriesRepository.observeStories(context.mainEvent.id), context, MenuStoriesObserver(this@MenuStoriesViewHolder, context, section))
            rootLayout.setOnClickListener(ActionClickListener(4, this@MenuStoriesViewHolder, section))
        }
    }
}
