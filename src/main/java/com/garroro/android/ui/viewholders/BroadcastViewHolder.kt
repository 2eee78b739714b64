/*
 * Holds one broadcast row's binding and click callback, with one date formatter shared by all
 * instances.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding3
import app.model.Broadcast
import java.text.SimpleDateFormat
import java.util.Locale

class BroadcastViewHolder(
    val binding: TwoTextBinding3,
    val listener: (Broadcast) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Built on first use and fixed to Locale.US, so month names and AM/PM don't follow the
         * device language.
         */
        val dateFormat by lazy {
            SimpleDateFormat("MMM dd, yyyy, h:mm a", Locale.US)
        }
    }

}
