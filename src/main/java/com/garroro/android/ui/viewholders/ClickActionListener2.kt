/*
 * Dispatches one click by kind: 0 clicks a profile header's back button, 1 resets photo controls,
 * 2 reports the holder's adapter position as a deleted section, 3 toggles visibility, and anything
 * else calls onAllSelected.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.databinding.ProfileHeaderBinding

/**
 * target must be of the type its kind casts to, or the click throws ClassCastException.
 */
class ClickActionListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = target as ProfileHeaderBinding
                binding.backButton.performClick()
            }

            1 -> {
                val holder = target as InvitePhotoViewHolder
                holder.resetControls()
            }

            2 -> {
                val holder = target as TextInputViewHolder
                holder.callback.onSectionDeleted(holder.adapterPosition)
            }

            3 -> {
                val holder = target as SubEventRSVPViewHolder
                holder.toggleVisibility()
            }

            else -> {
                val holder = target as ListenerViewHolder2
                holder.listener.onAllSelected()
            }
        }
    }
}
