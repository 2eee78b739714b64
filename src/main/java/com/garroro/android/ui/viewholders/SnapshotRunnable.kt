/*
 * Renders the holder's background to a bitmap and hands it to the listener, skipping the render
 * while width or height is zero.
 */
package com.garroro.android.ui.viewholders

import com.garroro.android.viewToBitmap

class SnapshotRunnable(val holder: InvitePhotoViewHolder) : Runnable {

    override fun run() {
        with(holder.binding) {
            if (background.width > 0 && background.height > 0) {
                background.viewToBitmap()?.let {
                    holder.listener?.onPhotoSelected(it)
                }
            }
        }
    }


}
