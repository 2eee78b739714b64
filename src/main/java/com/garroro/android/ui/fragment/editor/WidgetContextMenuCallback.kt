/*
 * Handles gallery taps in the widget editor. A photo tap stores its position on the fragment
 * before the list's context menu opens. The add tile asks the app's photo controller for camera
 * permissions.
 */
package com.garroro.android.ui.fragment.editor

import com.garroro.android.MainApp

import app.databinding.EditWidgetBinding
import app.ui.adapter.PhotoGalleryAdapter

class WidgetContextMenuCallback(val fragment: EditWidgetFragment, val binding: EditWidgetBinding) : PhotoGalleryAdapter.PhotoClickListener {

    override fun onPhotoClick(position: Int) {
        fragment.selectedPosition = position
        binding.list.showContextMenu()
    }

    override fun onAddClick() {
        // Throws NullPointerException if the fragment has no baseActivity at that moment.
        MainApp.requireInstance().photoController.requestCameraPermissions(fragment.baseActivity!!, fragment, false)
    }
}
