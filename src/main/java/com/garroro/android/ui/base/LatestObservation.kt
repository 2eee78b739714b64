package com.garroro.android.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * One observation at a time: each [observe] first removes the observer that the previous call
 * added, so code that observes again on every bind or emission keeps a single observer.
 */
class LatestObservation {
    private var stop: (() -> Unit)? = null

    fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        stop?.invoke()
        data.observe(owner, observer)
        stop = { data.removeObserver(observer) }
    }
}
