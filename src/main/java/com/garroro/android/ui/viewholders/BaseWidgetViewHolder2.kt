/*
 * Gives widget view holders a common base whose bind and bindSubEvent do nothing, so each subclass
 * overrides only the binding it needs.
 */
package com.garroro.android.ui.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery

abstract class BaseWidgetViewHolder2(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(widget: WidgetsWithGallery, hasId: Boolean) {}
    open fun bindSubEvent(subEvent: SubEvent) {

    }
}
