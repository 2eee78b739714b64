/*
 * Handles callbacks from invite type cells: photos are passed on only while type 2 or 3 is
 * selected. A type choice is reported to the outer listener first; the adapter then stores it,
 * rebinds the previously selected cell and records the new type as previous.
 */
package com.garroro.android.ui.adapter.dashboard

import android.graphics.Bitmap

class InviteTypeListenerBridge(val adapter: InviteTypeAdapter): InviteTypeAdapter.InviteTypeListener {
    override fun onPhotoSelected(photo: Bitmap) {
        if (adapter.selectedType == 2 || adapter.selectedType == 3) {
            adapter.listener.onPhotoSelected(photo)
        }
    }

    override fun onTypeSelected(type: Int) {
        adapter.listener.onTypeSelected(type)
        adapter.selectedType = type
        adapter.notifyItemChanged(adapter.previousType)
        adapter.previousType = adapter.selectedType
    }
}
