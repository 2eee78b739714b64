/*
 * Shares one observable integer count; until something sets it, its value is null.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CountViewModel : ViewModel() {
    val count = MutableLiveData<Int>()
}
