/*
 * Applies the activity's nav font to the text view when the holder is created, so each row has it
 * before binding.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppyTextBinding
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.enums.FontTypes

class NavTextViewHolder(val binding: AppyTextBinding): RecyclerView.ViewHolder(binding.root) {
    init {
        binding.text.apply {
            val activity = context as BaseActivity
            // The context must be a BaseActivity or the cast throws, and first throws
            // NoSuchElementException when guests has no NAV entry.
            val navFont = activity.guests.first {
                it.type == FontTypes.NAV.type
            }
            binding.text.setFont(navFont)
        }
    }
}
