/*
 * Lets the user write a guest book entry for the activity's main event, with an optional avatar
 * image, and send it to the server. Once the base activity is ready, the fragment stores the event
 * id and loads a background image picked by screen aspect ratio. Choosing images shows the first
 * one as the avatar and sets a flag. On submit, the fragment checks that the event is writable and
 * the name is long enough, and uploads the avatar first if one was chosen. It then calls
 * sendChanges on the main thread, which posts the entry, reloads the guest book and finishes the
 * activity.
 */
package com.garroro.android.ui.fragment.editor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.GuestBookRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.viewToBitmap
import com.bumptech.glide.Glide

import app.databinding.GuestBookEditBinding
import app.ui.AlertBuilder
import com.garroro.android.upload.UploadResult
import com.garroro.android.util.formatErrors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList

class GuestBookEditFragment : BaseFragment() {
    private lateinit var binding: GuestBookEditBinding
    /**
     * Set only when a non-empty image list arrives and never reset; onSubmit uses it to decide
     * whether to upload the avatar view.
     */
    private var hasSelectedImage: Boolean = false
    /**
     * Stays 0 until onBaseActivityReady copies the main event's id; sendChanges sends whatever
     * value it holds at that moment.
     */
    private var eventId : Int = 0

    override fun onBaseActivityReady(activity: BaseActivity, requestCode: Int) {
        eventId = activity.mainEvent.id

        // Screen aspect ratio, or null when the display metrics are unavailable
        val rsp = activity.resources?.displayMetrics?.let {
            (it.heightPixels * 1F / it.widthPixels)
        }
        // For a 1920x1080 portrait screen the ratio is 1920/1080 ≈ 1.78; a null ratio is passed on
        // unchanged.
        val path = activity.guestStats.pickBackgroundImage(rsp)

        Glide.with(activity).load(path).into(binding.heroImage)
    }

    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        // Only the first selected image is used; an empty list leaves both the avatar and the flag
        // as they were.
        if (selectedImageList.isNotEmpty()) {
            val image = selectedImageList[0]
            Glide.with(context!!).load(image.fileUri).into(binding.avatarImage)
            hasSelectedImage = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lateinit binding is set here, and onBaseActivityReady, onImagesSelected and
        // sendChanges all read it; reading it before this point throws.
        binding = DataBindingUtil.inflate<GuestBookEditBinding>(
            inflater, R.layout.fragment_guest_book_edit, container, false).apply {
            fragment = this@GuestBookEditFragment
        }
        super.onCreateView(inflater, container, savedInstanceState)

        binding.avatarImage.applyCutoutTopMargin()
        // The keyboard's action key sends the entry: nothing else calls onSubmit.
        binding.nameInput.setOnEditorActionListener { _, _, _ -> onSubmit(); true }

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_content_edit,
            "editor-item-guestbook",
            "User opens guestbook item editor screen!")

        return binding.root
    }

    fun onSubmit() {
        val activity = baseActivity
        // A missing activity or main event is handled like a read-only event: the message is shown
        // if there is an activity, and nothing is sent.
        if (activity?.mainEvent == null || activity?.mainEvent!!.isReadOnly) {
            activity?.showReadOnlyMessage()
            return
        }
        // A name such as "A" opens an alert and returns before any progress is shown.
        if (binding.nameInput.text.isNullOrEmpty() || binding.nameInput.text.toString().length < 2) {
            AlertBuilder(baseActivity!!).apply {
                negativeText = getString(android.R.string.ok)
                title = getString(R.string.min_length_2)
            }.create().show()
            return
        }

        // Captured before the coroutines start; their Toasts use this context, not the fragment's
        // activity.
        val appContext = baseActivity?.applicationContext

        baseActivity?.showProgress()
        if (hasSelectedImage) {
            // The upload takes its bitmap from the avatar view, not from the selected file's uri.
            val bitmap = binding.avatarImage.viewToBitmap()
            // Upload the image first, then send the entry with the uploaded image data
            GlobalScope.launch(Dispatchers.IO) {
                val imageData = MainApp.requireInstance().photoController.uploadBitmap(bitmap)
                when (imageData) {
                    is UploadResult.Success -> withContext(Dispatchers.Main) {
                        sendChanges(imageData, appContext)
                    }
                    is UploadResult.Failure -> withContext(Dispatchers.Main) {
                        // Progress must be hidden here, because sendChanges, which hides it on the
                        // other path, is never reached.
                        baseActivity?.hideProgress()
                        Toast.makeText(appContext, imageData.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            sendChanges(null, appContext)
        }
    }

    /**
     * Runs on the main thread and reads the name at send time; all four upload fields are null
     * when no image was chosen.
     */
    private fun sendChanges(uploadImageData: UploadResult.Success?, appContext: Context?) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = MainApp.requireInstance().network.guestBookAddAsync(
                    UsersRepository.email,
                    eventId,
                    binding.nameInput.text.toString(),
                    uploadImageData?.imageKey,
                    uploadImageData?.imageUrl,
                    uploadImageData?.type,
                    uploadImageData?.imageSize)
                // Status 1 means success: the guest book is reloaded and the activity finished.
                // Any other status shows the server's errors and keeps the screen open.
                if (res.status == 1) {
                    GuestBookRepository.loadFromNet()
                    baseActivity?.finishWithProgressHidden()
                } else {
                    Toast.makeText(
                        appContext,
                        res.errors.formatErrors(), Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {
                // Any exception from the request or the reload shows the same generic network
                // error.
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on every path, so the progress shown in onSubmit is hidden whether the send
                // succeeds, is rejected or throws.
                baseActivity?.hideProgress()
            }
        }
    }
}
