/*
 * Keeps the currently selected Broadcast in a plain nullable field that is not observable.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.model.Broadcast

class ThemeSelectionViewModel : ViewModel(){
    var selectedTheme: Broadcast? = null
}
