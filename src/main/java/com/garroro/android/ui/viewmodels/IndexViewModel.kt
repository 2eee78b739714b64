/*
 * Publishes an integer index through LiveData; setIndex uses setValue, so callers must be on the
 * main thread.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IndexViewModel : ViewModel() {
    val index = MutableLiveData<Int>()

    fun setIndex(item: Int) {
        index.setValue(item)
    }

}
