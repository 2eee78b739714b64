/*
 * Holder for a toast-layout row whose EventToast callback is invoked by MultiClickListener kind 4.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToastLayoutBindingBase
import app.model.EventToast

class ListenerViewHolder3(
    val binding: ToastLayoutBindingBase,
    val listener: (EventToast) -> Unit,

    ) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_TYPE = 0
    }
}
