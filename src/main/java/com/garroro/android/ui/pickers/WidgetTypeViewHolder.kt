/*
 * Holds a widget type row's binding and exposes its WidgetTypeAdapterListener through the
 * WidgetTypeSelectionListener interface; VIEW_TYPE is fixed at zero.
 */
package com.garroro.android.ui.pickers

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleTextBinding

class WidgetTypeViewHolder(
    val binding: TitleTextBinding,
    listener: WidgetTypeAdapterListener
) : RecyclerView.ViewHolder(binding.root) {
    val listener: WidgetTypePickerAdapter.WidgetTypeSelectionListener = listener

    companion object {
        const val VIEW_TYPE = 0
    }
}
