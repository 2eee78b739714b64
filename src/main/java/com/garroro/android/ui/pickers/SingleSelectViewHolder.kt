/*
 * Holds a country row's binding and exposes its SingleSelectAdapterListener through the
 * CountrySelectListener interface; VIEW_TYPE is fixed at zero.
 */
package com.garroro.android.ui.pickers

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase

class SingleSelectViewHolder(
    val binding: TextBindingBase,
    listener: SingleSelectAdapterListener
) : RecyclerView.ViewHolder(binding.root) {
    val listener: CountryPickerAdapter.CountrySelectListener = listener

    companion object {
        const val VIEW_TYPE = 0
    }
}
