/*
 * Binds the menu row for the user's own status, which has a section title and a description line
 * coloured against the activity's primary colour at 70% alpha. The description is then driven by a
 * status value observed from the events DAO through the holder's rowObservation, so it can change
 * after bind returns. A tap on the row passes the section's menu type to the listener.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.lifecycle.Observer
import app.databinding.AbstractTextIconBinding
import app.model.Section
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class MenuUserViewHolder(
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
        // With no NAV-type entry the font is left unchanged.
        if (currentFont != null) {
            binding.appyText.setFont(currentFont)
        }
        binding.appyText.setSectionText(section)
        binding.appyText.setTextColor(textColor)
        // This is the description's colour before any status arrives, and a matching status later
        // overrides it.
        binding.description.setTextColor(textColor)


        // Status is looked up for the app's current count and observed until the holder is bound
        // again or the activity is gone.
        rowObservation.observe(MainApp.requireInstance().database.eventsDao()
            .getStatus(MainApp.requireInstance().count), baseActivity, Observer {
                val status = it as String?
                if (status != null)
                    // For example, "Pending" sets yellow text and the pending string. A status
                    // outside the three values leaves the description as it was, and null empties
                    // the text but keeps its current colour.
                    when (status) {
                        "Accepted" -> {
                            binding.description.setTextColor(Color.GREEN)
                            binding.description.text = baseActivity.getString(R.string.accepted)
                        }
                        "Pending" -> {
                            binding.description.setTextColor(Color.YELLOW)
                            binding.description.text = baseActivity.getString(R.string.pending)
                        }
                        "Rejected" -> {
                            binding.description.setTextColor(Color.RED)
                            binding.description.text = baseActivity.getString(R.string.rejected)
                        }
                    }
                else binding.description.text = ""
            })

        binding.rootLayout.setOnClickListener { listener(section.menuType) }
    }
}
