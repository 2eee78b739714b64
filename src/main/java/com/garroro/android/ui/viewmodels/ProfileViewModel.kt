/*
 * Declares an empty ViewModel, carrying no state or methods of its own.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel(){
}
