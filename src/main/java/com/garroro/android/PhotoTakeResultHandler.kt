/*
 * Turns the result of the photo-taking activity, request code 4, into LocalImageFileInfo entries
 * appended to the controller's pendingItems. With clip data, each item gets a random id and
 * publish flag true. A single result takes its Uri from the intent or from the controller's
 * photoUri, reads the "pid" and "publishPhoto" extras, and may be passed to insertMediaEntry under
 * the app name.
 */
package com.garroro.android

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.ui.activity.PermissionsActivity

class PhotoTakeResultHandler(val intent: Intent?, val controller: PhotoController, val saveToLocalFolder: Boolean) : PermissionsActivity.PermissionResultCallback {
	override fun onPermissionsResult(requestCode: Int, requestPermissions: Array<out String>, grantResults: IntArray): Boolean {
		// request code of the photo take activity
		if (requestCode == 4) {
			try {
				val clipData = intent?.clipData
				if (clipData != null) {
					//Multi Select
					val count = clipData.itemCount
					for (i in 0 until count) {
						val clipItem = clipData.getItemAt(i)
						Log.i("PhotoControllerNew", "item url: " + clipItem.uri)
						// The id is (i + 1 + random*1000) truncated: for i = 0 it falls in
						// 1..1000, and for i = 2 in 3..1002. Uris whose path starts with
						// "/document/" are first resolved to a file.
						val newItem =
								if (clipItem.uri.encodedPath!!.startsWith("/document/")) {
									// document Uris are resolved to a local image file
									val imageFile = controller.resolveImageFile(controller.cameraFragment!!.context!!, clipItem.uri)
									LocalImageFileInfo(Uri.fromFile(imageFile), (i + 1 + Math.random() * 1000).toInt(), true)
								} else {
									LocalImageFileInfo(clipItem.uri, (i + 1 + Math.random() * 1000).toInt(), true)
								}

						controller.pendingItems.add(newItem)

					}
				} else {
					// single item: use the intent's data Uri, or the controller's photo Uri
					val imageFile = controller.resolveImageFile(controller.cameraFragment!!.context!!, intent?.data ?: controller.photoUri)
					// Without extras, the entry gets id 0 and publish true; a null intent falls
					// back to photoUri.
					val newItem =
							LocalImageFileInfo(Uri.fromFile(imageFile)
									, if (intent?.hasExtra("pid") == true) {
								Log.d("PhotoControllerNew", "Found pid set for updating photo")
								intent.extras!!.getInt("pid")
							} else 0, if (intent?.hasExtra("publishPhoto") == true) {
								intent.extras!!.getBoolean("publishPhoto")
							} else true)

					controller.pendingItems.add(newItem)

					if (saveToLocalFolder) {
						try {
							controller.insertMediaEntry(imageFile!!, controller.appContext.resources.getString(R.string.app_name))
						} catch (ex: Exception) {
							Log.e("PhotoControllerNew", "Error saving to local folder", ex)
						}
					}
				}
			} catch (ex: Exception) {
				Log.e("PhotoControllerNew", "Error handling photo take activity result", ex)
			}
			// Returns true for code 4 even after an exception was logged, so the result counts as
			// handled.
			return true
		}
		return false
	}
}
