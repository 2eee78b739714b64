/*
 * Dispatches a click by kind: 0 clicks the profile header binding's back button, and any other
 * value toggles a sub-event RSVP holder's visibility.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.databinding.ProfileHeaderBinding

class ClickActionListener3(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = target as ProfileHeaderBinding
                binding.backButton.performClick()
            }

            else -> {
                val holder = target as SubEventRSVPViewHolder
                holder.toggleVisibility()
            }
        }
    }
}
