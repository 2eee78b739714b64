/*
 * Holds a caption item binding and the guest book listener, whose onEdit ItemClickListener kind 2
 * calls on click.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CaptionItemBinding
import app.ui.adapters.GuestBookAdapter

class GuestBookViewHolder(
    val binding: CaptionItemBinding,
    val listener: GuestBookAdapter.Listener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE = 0
    }

}
