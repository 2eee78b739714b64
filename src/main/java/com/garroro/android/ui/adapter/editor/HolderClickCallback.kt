/*
 * Function object that forwards a clicked view holder to the settings adapter's onHolderClick.
 */
package com.garroro.android.ui.adapter.editor

import androidx.recyclerview.widget.RecyclerView

internal class HolderClickCallback(private val adapter: WidgetsSettingsAdapter) : (RecyclerView.ViewHolder) -> Unit {

  override fun invoke(viewHolder: RecyclerView.ViewHolder) {
    adapter.onHolderClick(viewHolder)
  }
}
