/*
 * Answers the result of permission request 3. Once every permission is granted, it looks for any
 * camera and prepares a capture intent with a temporary output Uri. It then either starts the
 * camera straight away, when launchCamera is set and a camera exists, or shows a titled dialog of
 * sources whose taps go to ImageSourceClickListener. Every launch uses the fixed requestCode
 * field, not the incoming code. Both the dialog and the result handling share owner.photoUri.
 */
package com.garroro.android

import app.ui.adapter.GalleryAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.garroro.android.ui.activity.PermissionsActivity
import androidx.core.content.ContextCompat
import app.databinding.AbstractTwoTextBinding

class PermissionResultHandler(
        private val owner: PhotoController,
        private val activity: PermissionsActivity,
        private val launchCamera: Boolean
) : PermissionsActivity.PermissionResultCallback
{
    // This field shadows the method parameter of the same name: inside onPermissionsResult,
    // this.requestCode is always 4, while the bare name is the code being answered.
    private val requestCode = 4;

    override fun onPermissionsResult(requestCode: Int, requestPermissions: Array<out String>, grantResults: IntArray): Boolean {
        when (requestCode) {
            // Only code 3 is handled here. Any other code falls through to return false, so it is
            // left to other callbacks.
            3 -> {

                // Any single denied permission stops here with a toast. An empty grantResults
                // array (interrupted request) also stops here.
                if (grantResults.isEmpty()) return true
                // Example: grantResults [GRANTED, DENIED] passes the first entry and shows the
                // toast on the second, so no dialog or camera follows.
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(owner.appContext, R.string.you_need_both_camera_and_write_external_storage_permission_to_add_any_photo, Toast.LENGTH_SHORT).show()
                        //user denied some permissions
                        return true
                    }
                }

                val pm = owner.appContext.packageManager
                // A device with only a back camera or only a front camera still counts as having a
                // camera.
                val hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                        ||
                        pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)

                val cameraIntent: Intent?
                if (hasCamera) {
                    cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The new Uri is granted read and write access for one named camera package,
                    // so that app can write the photo. The grant only happens when getTempPhotoUri
                    // returned non-null.
                    owner.photoUri = PhotoController.getTempPhotoUri(owner, activity)
                    owner.photoUri?.let { uri ->
                        activity.grantUriPermission("com.google.android.GoogleCamera", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, owner.photoUri)
                    }
                }
                else
                    cameraIntent = null

                // With no camera this gives ["Files"], so the dialog lists a single entry, and
                // tapping it takes the picker branch of ImageSourceClickListener.
                var options = if (cameraIntent != null) arrayOf("Camera", "Files") else arrayOf("Files")

                if (cameraIntent != null) {
                    if (this.requestCode == 4)
                        options = arrayOf("Camera", "Files")
                    else {
                        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        Intent.createChooser(galleryIntent, activity.getString(R.string.select_take_photo))
                                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))

                        options = arrayOf("Camera", "Files")
                    }
                }

                // With launchCamera set on a device without a camera, control falls to the dialog,
                // which then offers only "Files".
                if (launchCamera && cameraIntent != null)
                {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // owner.photoUri is assigned again here, so later result handling sees this
                    // Uri.
                    owner.photoUri = PhotoController.getTempPhotoUri(owner, activity)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, owner.photoUri)
                    activity.startActivityForResult(takePictureIntent, this.requestCode)
                }
                else
                {
                    val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                    // A gallery list-item binding is reused as the dialog title. textOne is
                    // hidden, and textTwo shows the lowercased prompt, centred in white on the
                    // admin colour.
                    val txtView = DataBindingUtil.inflate<AbstractTwoTextBinding>(LayoutInflater.from(activity), R.layout.list_item_gallery, null, false, null)
                    val text = activity.getString(R.string.select_take_photo).lowercase(java.util.Locale.getDefault())
                    txtView.textTwo.text = text
                    txtView.textTwo.gravity = Gravity.CENTER
                    txtView.textOne.visibility = View.GONE

                    txtView.textTwo.setTextColor(Color.WHITE)
                    val color = ContextCompat.getColor(activity, R.color.admin_section_color)
                    txtView.root.setBackgroundColor(color)

                    builder.setCustomTitle(txtView.root)

                    val arrayAdapter = GalleryAdapter(activity, options)
                    // The adapter and the listener receive the same options array, which keeps
                    // each tapped index matched to the label shown.
                    builder.setAdapter(arrayAdapter, ImageSourceClickListener(options, owner, activity, this.requestCode))

                    val dialog = builder.create()
                    dialog.show()
                }
                // Returning true marks code 3 as handled, on every path through the branch,
                // including denial.
                return true
            }
        }
        return false
    }
}
