/*
 * Implements photo-view matrix and scale listeners and OkHttp's EventListener.Factory in one
 * object. Each method casts owner to the type it needs, so an owner of the wrong type throws
 * ClassCastException. onMatrixChanged treats owner as a photo view holder: it crops the holder's
 * background view to the given rectangle and passes the cropped bitmap to the holder's listener.
 * onScaleChange marks an image as changed and shows a save action.
 */
package com.garroro.android.ui.fragment.editor

import android.database.Cursor
import android.graphics.RectF
import android.util.Log

import com.github.chrisbanes.photoview.OnMatrixChangedListener
import com.github.chrisbanes.photoview.OnScaleChangedListener as SaveRequestListener
import com.garroro.android.ui.fragment.editor.section.HomeSettingsFragment
import com.garroro.android.ui.viewholders.InvitePhotoViewHolder as PhotoViewHolder

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory

/** Shared callback; [kind] only selects the fragment for [onScaleChange], other methods use [owner] directly. */
class DelegatingListener(val owner: Any, val kind: Int) : SaveRequestListener, OnMatrixChangedListener,
    EventListener.Factory {

    override fun onMatrixChanged(rect: RectF) {
        val holder = owner as PhotoViewHolder
        val binding = holder.binding
        binding.background.cropToRect(rect)
        val photoView = binding.background
        // Nothing is forwarded when croppedBitmap is null or the holder has no listener.
        if (photoView.croppedBitmap != null) {
            val listener = holder.listener
            if (listener != null) {
                listener.onPhotoSelected(photoView.croppedBitmap!!)
            }
        }
    }


    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        // Only 0 picks EditWidgetFragment, which sets hasNewImage; any other value, such as 1 or
        // -1, casts owner to HomeSettingsFragment.
        when (kind) {
            0 -> {
                val fragment = owner as EditWidgetFragment
                fragment.hasNewImage = true
                fragment.showSaveAction()
            }
            else -> {
                val fragment = owner as HomeSettingsFragment
                fragment.imageChanged = true
                fragment.showSaveAction()
            }
        }
    }

    /**
     * owner must itself be an EventListener; its factory is built anew on each call.
     */
    override fun create(call: Call): EventListener = (owner as EventListener).asFactory().create(call)

}
