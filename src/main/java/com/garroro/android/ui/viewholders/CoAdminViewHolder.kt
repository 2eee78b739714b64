/*
 * Holds one co-admin row's binding and delete callback.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuestItemBindingBase
import app.model.CoAdmin
import com.garroro.android.repo.CoAdminsRepository

class CoAdminViewHolder(
    val binding: GuestItemBindingBase,
    val onDelete: (CoAdmin) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Fetched once, on first access, then shared by every holder.
         */
        val roles by lazy { CoAdminsRepository.getRoles() }
    }

}
