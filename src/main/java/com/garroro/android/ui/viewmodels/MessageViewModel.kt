/*
 * Shares an observable pair of an optional integer and a message string.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel() {
    val message = MutableLiveData<Pair<Int?, String>>()
}
