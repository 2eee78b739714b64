package com.garroro.android.ui.viewholders.menu

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.Section
import com.garroro.android.ui.base.LatestObservation

abstract class MenuViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Does nothing by default. Subclasses override it to draw the given section.
     */
    open fun bind(section: Section) {}

    /** What the row observes; a rebind replaces the observer of the holder's previous bind. */
    protected val rowObservation = LatestObservation()

}
