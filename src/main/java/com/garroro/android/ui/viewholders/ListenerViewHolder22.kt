/*
 * Holder for an invitation row that carries a callback taking an EventToast; ITEM_TYPE is 0.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InvitationBinding
import app.model.EventToast

class ListenerViewHolder22(
    val binding: InvitationBinding,
    val listener: (EventToast) -> Unit,

    ) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_TYPE = 0
    }
}
