/*
 * Shares an observable list of Guest items; setItems replaces the whole list through setValue,
 * which must run on the main thread.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Guest

class ItemListViewModel : ViewModel() {
    val items = MutableLiveData<List<Guest>>()

    fun setItems(items: List<Guest>) {
        this.items.setValue(items)
    }
}
