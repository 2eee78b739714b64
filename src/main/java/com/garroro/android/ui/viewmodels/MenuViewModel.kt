/*
 * Keeps two independent observables, a menu type and an optional bitmap. Each setter assigns value
 * directly, so it must be called on the main thread, and passing null clears the image.
 */
package com.garroro.android.ui.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garroro.datalayer.enums.MenuTypes

class MenuViewModel : ViewModel() {
    val menuType = MutableLiveData<MenuTypes>()
    fun setMenuType(item: MenuTypes) {
        menuType.value = item
    }

    val menuImage = MutableLiveData<Bitmap?>()
    fun setMenuImage(bitmap: Bitmap?) {
        menuImage.value = bitmap
    }
}
