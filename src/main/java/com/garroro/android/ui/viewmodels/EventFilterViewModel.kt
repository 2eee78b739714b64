/*
 * Holds plain mutable event fields that are not observable, so readers see changes only by reading
 * them again; eventType defaults to WEDDING.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.ViewModel

class EventFilterViewModel : ViewModel() {
    var name: String? = null
    var notes: String = ""
    var guestCount: Int = 0
    var budget: Int = 0
    var month: Int = 0
    var venue: String? = null
    var date: String? = null
    var eventType: String = "WEDDING"
}
