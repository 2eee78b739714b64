package com.garroro.android.ui.viewholders.menu

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.model.Section

abstract class MenuViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Does nothing by default. Subclasses override it to draw the given section.
     */
    open fun bind(section: Section) {}

    private var stopObserving: (() -> Unit)? = null

    /**
     * Observes [data] with [observer] in place of what this holder's previous bind observed, so a
     * recycled row keeps one observer.
     */
    protected fun <T> observeForRow(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        stopObserving?.invoke()
        data.observe(owner, observer)
        stopObserving = { data.removeObserver(observer) }
    }

}
