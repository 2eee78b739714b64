package com.garroro.android.ui.viewholders

import android.graphics.RectF
import crop.CropListener

class CropCallback(val holder: InvitePhotoViewHolder) : CropListener {

    override fun onCropChanged(croppedRect: RectF?) {
        with(holder.binding) {
            background.cropToRect(croppedRect)
            // Reports only when cropping produced a bitmap, and skips a null listener.
            background.croppedBitmap?.let {
                holder.listener?.onPhotoSelected(it)
            }
        }
    }

}
