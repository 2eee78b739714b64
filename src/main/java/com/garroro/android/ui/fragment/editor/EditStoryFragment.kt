/*
 * Drives the screen that writes a new story or edits a stored one; a storyId of 0 means a new
 * story. onCreateView reads the argument, follows the stories section id, loads a stored story
 * into the title and body editors, and attaches one text watcher to both editors. Every text
 * change or picked image runs updateCounter, which shows the save action or resets the toolbar.
 * saveBitmap uploads an image and passes a successful result to sendChanges. sendChanges adds or
 * modifies the story on the server, writes it locally on the IO dispatcher and then finishes the
 * activity.
 */
package com.garroro.android.ui.fragment.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.hide
import com.garroro.android.show
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.StoriesRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.network.NetResult
import com.garroro.datalayer.network.query.StoriesAdd
import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.databinding.EditStoryBinding as FragmentStoryEditBinding
import app.model.Story
import com.garroro.android.upload.UploadResult
import com.garroro.android.util.formatErrors

class EditStoryFragment : BaseFragment() {

    lateinit var binding: FragmentStoryEditBinding
    /**
     * Stays 0 for a new story; otherwise it is the id from the navigation arguments, and it picks
     * both the load path and the network call.
     */
    private var storyId = DEFAULT_STORY_ID
    /**
     * The stored copy, which stays null for a new story or until the database observer has
     * emitted. Its position, eventId and url are carried into the modify call and into saveStory.
     */
    var story: Story? = null
    /**
     * Written by the section observers and sent with both add and modify; a save made before any
     * section is known sends 0.
     */
    var sectionId = 0
    /**
     * Taken from the activity's main event once it is ready; it stays 0 if a save happens before
     * that.
     */
    private var albumId = 0
    /**
     * Only onImagesSelected sets this, and nothing here clears it; while it is true the save
     * action is offered even when both editors are empty.
     */
    var imageSelected = false
    /**
     * A single instance shared by both editors, so a change in either one refreshes both counters.
     */
    val textWatcher = InputWatcher()

    companion object {
        const val DEFAULT_STORY_ID = 0
    }

    override fun onBaseActivityReady(
        activity: BaseActivity,
        event: Int
    ) {
        albumId = activity.mainEvent.id
    }

    override fun getActionClickListener(): View.OnClickListener {
        return EditorClickListener(this, 0)
    }

    @SuppressLint("CheckResult")
    override fun onImagesSelected(selectedImageList: java.util.ArrayList<LocalImageFileInfo>) {
        // An empty pick leaves the preview, the caption colour and the flag unchanged.
        if (selectedImageList.isEmpty()) {
            return
        } else {
            context!!.let {
                // Only the first picked image is previewed; the rest of the list is ignored.
                Glide.with(it).load(selectedImageList[0].fileUri).into(binding.photoView)
                binding.captionText.setTextColor(Color.WHITE)
                binding.imageHint.visibility = View.VISIBLE
                imageSelected = true
            }
            // This runs after imageSelected is set, so the save action appears even with no text.
            updateCounter()
        }
    }

    inner class InputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //ignore
        }

        /**
         * Either editor's change goes through here; the watcher only recounts and does not store
         * text.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateCounter()
        }

        override fun afterTextChanged(s: Editable?) {
            //ignore
        }
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_story_edit, container, false)
        // Exposes this fragment to the layout's data-binding variable before any view logic runs.
        binding.storyFragment = this

        // The value super returns is ignored; the screen's view is always binding.root.
        super.onCreateView(inflater, container, savedInstanceState)

        arguments?.let { arguments ->
            val args = EditStoryFragmentArgs.fromBundle(arguments)
            // A missing storyId in the arguments falls back to 0, which is treated as a new story.
            storyId = args.storyId ?: 0
        }

        StoriesRepository.sectionId.observe(
            viewLifecycleOwner,
            Observer { id ->
                // The stories section the last load reported, or 0 until one did.
                sectionId = id ?: 0
            }
        )
        // The stories section's id as stored, when no load has reported it (StoriesObserver kind 3).
        SectionsRepository.observeSectionByType(MenuTypes.STORIES.name).observe(viewLifecycleOwner, StoriesObserver(this, 3))

        with(binding) {
            photoView.applyCutoutTopMargin()

            if (storyId != DEFAULT_STORY_ID) {
                // Each emission for this id refills both editors from the database, replacing
                // whatever is currently typed in them.
                MainApp.requireInstance().database.storiesDao().observeStory(storyId).observe(
                    viewLifecycleOwner,
                    Observer {
                        it?.let {
                            // A stored image URL is shown in the photo view; without one the view
                            // keeps its empty state.
                            if (!it.url.isNullOrEmpty()) {
                                Glide.with(photoView).load(it.url).into(photoView)
                            }

                            // A null text or title fills the editor with an empty string.
                            bodyEditor.setHtml(it.text ?: "")
                            titleEditor.setHtml(it.title ?: "")

                            // The watchers are attached only after the editors are filled, and the
                            // explicit updateCounter below refreshes the counters for the loaded
                            // text.
                            bodyEditor.setTextChangedListener(textWatcher)
                            titleEditor.setTextChangedListener(textWatcher)

                            story = it
                            updateCounter()
                        }
                    })
            } else {
                // A new story has nothing to load, so the watchers are attached at once.
                bodyEditor.setTextChangedListener(textWatcher)
                titleEditor.setTextChangedListener(textWatcher)
            }
        }

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_content_edit,
            "editor-item-story",
            "User opens story item editor screen!"
        )
        return binding.root
    }

    override fun getToolbarBackground(): Int? {
        // The `!!` throws if the fragment is not attached to a context.
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    // Adds a new story or modifies the existing one on the server, then stores it locally.
    fun sendChanges(uploadImageData: UploadResult.Success?, appContext: Context?) {
        // Runs on the main thread so that the toasts and the reads of the editor text happen
        // directly. GlobalScope keeps the coroutine independent of the fragment's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (storyId == DEFAULT_STORY_ID) {
                    val result = MainApp.requireInstance().network.storyAddAsync(
                        UsersRepository.email,
                        albumId,
                        sectionId,
                        binding.titleEditor.text,
                        binding.bodyEditor.text,
                        uploadImageData?.fileName,
                        uploadImageData?.url,
                        uploadImageData?.fileType,
                        null,
                        uploadImageData?.fileSize
                    )

                    // On a server-side failure the formatted errors are shown and the coroutine
                    // stops; the finally block still hides the progress.
                    if (!result.isSucceed()) {
                        Toast.makeText(appContext, result.errors.formatErrors(), Toast.LENGTH_SHORT).show()
                        return@launch
                    }
                    // The local write runs on IO, and the activity finishes only after that write
                    // completes.
                    withContext(Dispatchers.IO) {
                        sendChangesStories(result, uploadImageData)
                    }
                    getBaseActivity()?.finishWithProgressHidden()
                } else {
                    // Modify also sends the stored position, which is null if the stored story has
                    // not loaded yet.
                    val result = MainApp.requireInstance().network.storyModifyAsync(
                        UsersRepository.email,
                        albumId,
                        sectionId,
                        storyId,
                        binding.titleEditor.text,
                        binding.bodyEditor.text,
                        story?.position,
                        uploadImageData?.fileName,
                        uploadImageData?.url,
                        uploadImageData?.fileType,
                        null,
                        uploadImageData?.fileSize
                    )

                    if (!result.isSucceed()) {
                        // This branch uses the activity as the toast context and a long duration,
                        // where the add branch uses appContext.
                        Toast.makeText(getBaseActivity(), result.errors.formatErrors(), Toast.LENGTH_LONG).show()
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        saveStory(uploadImageData)
                    }
                    getBaseActivity()?.finishWithProgressHidden()
                }
            } catch (e: Exception) {
                // Any exception in either branch lands here with a generic network message, and
                // the activity stays open.
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            } finally {
                // Runs after every outcome, including the early returns on failure.
                getBaseActivity()?.hideProgress()
            }
        }
    }

    private suspend fun sendChangesStories(
        result: NetResult<StoriesAdd>,
        uploadImageData: UploadResult.Success?,
    ) {
        // If the response has no section_story_id, the story is stored locally under id 0.
        val json1 = result.result
        StoriesRepository.add(
            json1?.section_story_id ?: 0,
            binding.titleEditor.text,
            binding.bodyEditor.text,
            uploadImageData?.url
        )
    }

    private suspend fun saveStory(
        uploadImageData: UploadResult.Success?
    ) {
        // Builds the local row from the current editor text and the loaded copy. For example,
        // editing with no new upload keeps story.url, while a new upload replaces it. A missing
        // eventId or position becomes 0.
        val storyData = Story(
            id = storyId,
            eventId = story?.eventId ?: 0,
            position = story?.position ?: 0,
            title = binding.titleEditor.text,
            text = binding.bodyEditor.text,
            url = uploadImageData?.url ?: story?.url
        )
        MainApp.requireInstance().database.storiesDao().insertStory(storyData)
    }

    // Uploads the story image and sends the story once the upload has succeeded.
    suspend fun saveBitmap(bitmap: Bitmap?, appContext: Context?) {
        // Upload results other than Success and Failure fall through both branches, and nothing
        // here hides the progress for them.
        val uploadImageData = MainApp.requireInstance().photoController.uploadBitmap(bitmap)
        if (uploadImageData is UploadResult.Success) {
            // Switches to the main thread before calling sendChanges, which then launches its own
            // main-thread coroutine.
            withContext(Dispatchers.Main) {
                sendChanges(uploadImageData, appContext)
            }
        } else if (uploadImageData is UploadResult.Failure) {
            withContext(Dispatchers.Main) {
                // On a failed upload the story is not sent, and the upload's own message is shown.
                getBaseActivity()?.hideProgress()
                Toast.makeText(appContext, uploadImageData.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Refreshes both editors' length counters and offers the save action once the story has a
     * title, a body or a newly picked image; with none of them the toolbar is reset.
     */
    fun updateCounter() {
        binding.titleEditor.updateCounter()
        binding.bodyEditor.updateCounter()
        // For example, an empty title with the body "Hi" shows the save action, while both editors
        // empty and no picked image resets the toolbar.
        if (imageSelected || binding.titleEditor.text.isNotEmpty() || binding.bodyEditor.text.isNotEmpty()) {
            showSaveAction()
        } else {
            resetToolbar()
        }
    }
}
