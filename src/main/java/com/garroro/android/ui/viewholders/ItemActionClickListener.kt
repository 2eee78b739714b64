/*
 * Dispatches a click by viewType to the target, cast to the type each branch expects. The branches
 * are a profile header's menu button, a selection toggle and a font choice; any other viewType
 * focuses a form's edit text.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.databinding.FormInputBinding
import app.databinding.ProfileHeaderBinding

class ItemActionClickListener(
    val target: Any,
    val viewType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                val binding2 = target as ProfileHeaderBinding
                binding2.menuButton.performClick()
            }

            1 -> {
                val holder = target as SelectionViewHolder
                // Passes the opposite of the checkbox's current state, so each click flips the
                // selection.
                holder.onSelectionChanged(
                    holder.adapterPosition,
                    !holder.binding.checkbox.isChecked
                )
            }

            2 -> {
                val holder = target as AdapterItemViewHolder
                holder.listener.onFontSelected(holder.adapterPosition)
            }

            else -> {
                val binding = target as FormInputBinding
                binding.editText.requestFocus()
            }
        }

    }
}
