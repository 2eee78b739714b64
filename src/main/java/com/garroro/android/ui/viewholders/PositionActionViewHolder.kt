/*
 * Holds an image card binding with an action callback taking a position and an id; it binds
 * nothing itself.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding2

class PositionActionViewHolder(
    val binding: ImageCardBinding2,
    val action: (position: Int, id: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }


}
