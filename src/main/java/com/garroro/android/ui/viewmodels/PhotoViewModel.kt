/*
 * Holds a bitmap and an Invite as plain nullable fields that are not observable.
 */
package com.garroro.android.ui.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.model.Invite

class PhotoViewModel : ViewModel() {
    var bitmap: Bitmap? = null
    var source: Invite? = null
}
