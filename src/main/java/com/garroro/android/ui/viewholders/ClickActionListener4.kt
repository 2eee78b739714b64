/*
 * Dispatches a click by kind: 0 clicks the profile header binding's back button, 1 calls
 * onAddStoryClick on a typeface item holder's listener, and any other value toggles a sub-event
 * RSVP holder's visibility.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.databinding.ProfileHeaderBinding

class ClickActionListener4(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = target as ProfileHeaderBinding
                binding.backButton.performClick()
            }

            1 -> {
                val holder = target as TypefaceItemViewHolder
                holder.listener.onAddStoryClick()
            }

            else -> {
                val holder = target as SubEventRSVPViewHolder
                holder.toggleVisibility()
            }
        }
    }
}
