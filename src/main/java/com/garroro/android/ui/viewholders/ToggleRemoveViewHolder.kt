/*
 * Holds a text-pair binding with a no-argument toggle callback and a remove callback that takes a
 * GuestFilter.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding
import app.model.GuestFilter

class ToggleRemoveViewHolder(
    val binding: TextPairBinding,
    val toggleListener: () -> Unit,
    val removeListener: (GuestFilter) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
