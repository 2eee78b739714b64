/*
 * Base activity that routes runtime permission requests through callbacks and handles activity
 * results whose request code has bit 4 set as photo picks or captures. requestPermissionsIfNeeded
 * answers a callback at once when every permission is held; otherwise it queues the callback in
 * pendingCallbacks and asks the system. onRequestPermissionsResult later offers each system result
 * to every queued callback. onActivityResult builds a PhotoTakeResultHandler, requests media-read
 * permission through that same path, and then passes the photo controller's pending items to its
 * camera fragment.
 */
package com.garroro.android.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garroro.android.MainApp
import com.garroro.android.PhotoTakeResultHandler

abstract class PermissionsActivity : FragmentActivity() {
    /**
     * A callback stays queued until it returns true, so one returning false also receives later
     * results.
     */
    val pendingCallbacks: ArrayList<PermissionResultCallback> =
        ArrayList<PermissionResultCallback>()

    interface PermissionResultCallback {
        // Return true when the result was handled so that the callback leaves the pending list.
        fun onPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ): Boolean
    }

    fun requestPermissionsIfNeeded(
        requestCode: Int,
        permissions: Array<out String>,
        callback: PermissionResultCallback
    ) {
        val requested = permissions
        val count = requested.size
        val result = IntArray(count)

        val notGrantedPermissions = ArrayList<String>()
        for (index in requested.indices) {
            val permission = requested[index]
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permission)
            }
        }

        if (notGrantedPermissions.size > 0) {
            pendingCallbacks.add(callback)
            // Only the missing permissions are requested, so the queued callback may later get a
            // shorter permissions array than it passed in.
            super.requestPermissions(notGrantedPermissions.toTypedArray(), requestCode)
        } else {
            for (index in requested.indices) {
                result[index] = PackageManager.PERMISSION_GRANTED
            }
            // With everything granted, the callback runs synchronously with the original array and
            // a same-length all-granted result, and is never queued.
            callback.onPermissionsResult(requestCode, permissions, result)
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val app = MainApp.requireInstance()
        val photoController = app.photoController!!
        // Any code with bit 4 set qualifies, e.g. 4, 6 or 12, while 8 does not.
        if (resultCode == RESULT_OK && (requestCode and 4) == 4) {
            // A result without picked content, or one from the camera action, counts as a camera result
            val fromCamera = if (data != null && (data.data != null || data.clipData != null)) {
                data.action == "android.media.action.IMAGE_CAPTURE"
            } else {
                true
            }
            val handler = PhotoTakeResultHandler(data, photoController, fromCamera)

            // From API 33 images are read with READ_MEDIA_IMAGES; earlier levels use
            // READ_EXTERNAL_STORAGE.
            val perms = if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            requestPermissionsIfNeeded(
                4,
                perms,
                handler
            )
            // This runs right after the permission request returns, without waiting for the
            // handler's result.
            val cf = photoController.cameraFragment
            if (cf != null) {
                cf.onImagesSelected(photoController.pendingItems)
            }
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Callbacks that report the result as handled are dropped from the pending list
        pendingCallbacks.removeAll { it.onPermissionsResult(requestCode, permissions, grantResults) }
    }
}
