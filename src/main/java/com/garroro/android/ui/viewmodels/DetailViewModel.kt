/*
 * Shares an observable EmailTemplate between observers; its value stays null until something sets
 * it.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.EmailTemplate

class DetailViewModel : ViewModel() {
    val detail = MutableLiveData<EmailTemplate>()
}
