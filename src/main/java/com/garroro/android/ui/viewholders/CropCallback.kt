/*
 * On each PhotoView matrix change, crops the holder's background to the reported rectangle and
 * passes any non-null cropped bitmap to the holder's listener.
 */
package com.garroro.android.ui.viewholders

import android.graphics.RectF
import com.github.chrisbanes.photoview.OnMatrixChangedListener

class CropCallback(val holder: InvitePhotoViewHolder) : OnMatrixChangedListener {

    override fun onMatrixChanged(croppedRect: RectF) {
        with(holder.binding) {
            background.cropToRect(croppedRect)
            background.croppedBitmap?.let {
                holder.listener?.onPhotoSelected(it)
            }
        }
    }

}
