/*
 * Shares an observable integer position, set through setPosition with setValue, which requires the
 * main thread.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PositionViewModel : ViewModel() {
    val position = MutableLiveData<Int>()

    fun setPosition(item: Int) {
        position.setValue(item)
    }
}
