/*
 * Base holder for widget rows built from a data binding. bindWidget does nothing unless a subclass
 * overrides it.
 */
package com.garroro.android.ui.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garroro.datalayer.db.dto.RSVPWidgetOnly

abstract class BaseWidgetViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
    {
    open fun bindWidget(widget: RSVPWidgetOnly) {}
}
