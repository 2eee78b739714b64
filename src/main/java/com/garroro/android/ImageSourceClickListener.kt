/*
 * Handles a tap in the image-source dialog. The "Camera" entry starts image capture into a fresh
 * temporary Uri stored on the owner, and any other entry opens a picker for image content that
 * allows several selections. Both launches return under the same request code, so result handling
 * has to tell them apart from the returned data.
 */
package com.garroro.android

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import com.garroro.android.ui.activity.PermissionsActivity

    class ImageSourceClickListener(
            private val options: Array<String>,
            private val owner: PhotoController,
            private val activity: PermissionsActivity,
            private val requestCode: Int
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
            // i indexes the same options array the dialog adapter shows, so the label compared
            // here is exactly the tapped one; any label other than "Camera" is treated as a file
            // pick.
            if (options[i] == "Camera")
            {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The output Uri is kept on the owner before launching, so that when the capture
                // returns, the controller can find the file the camera wrote to.
                owner.photoUri = PhotoController.getTempPhotoUri(owner, activity)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, owner.photoUri)
                activity.startActivityForResult(takePictureIntent, requestCode)
            }
            else
            {
                val pickContentIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

                activity.startActivityForResult(pickContentIntent, requestCode)
            }
        }
    }
