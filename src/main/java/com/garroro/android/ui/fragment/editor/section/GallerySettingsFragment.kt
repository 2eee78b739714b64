/*
 * Edits a gallery section: whether guests may upload photos, whether the section is shown, its
 * header, and a local list of photos to add. onCreateView inflates the binding, builds the
 * three-column grid and its adapter, and observes the gallery section, while onBaseActivityReady
 * fills the upload switch from the current event. Picking images or editing the status text shows
 * the save action. The static onSaveClick then starts the event update, one upload per photo and
 * the section update as coroutines that all write to the shared saveSuccess flag, reloads the
 * repositories and either closes the screen or shows a network error toast.
 */
package com.garroro.android.ui.fragment.editor.section

import app.ui.adapter.PhotoGalleryAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.GalleryRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import com.garroro.android.ui.fragment.dashboard.DashboardObserver2
import com.garroro.android.ui.fragment.editor.CheckedChangeListener
import com.garroro.android.ui.fragment.editor.EditorClickListener
import com.garroro.datalayer.enums.MenuTypes
import app.databinding.PhotoUploadsSectionBindingBase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.Section
import com.garroro.android.upload.UploadResult

class GallerySettingsFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun onSaveClick(fragment: GallerySettingsFragment) {
            val activity = fragment.baseActivity
            val event = activity?.mainEvent
            // A missing activity or event is handled like a read-only event: the message is shown
            // and nothing is sent.
            if (activity == null || event == null || event.isReadOnly) {
                fragment.baseActivity?.showReadOnlyMessage()
                return
            }
            val applicationContext = activity.applicationContext
            // The flag is reset before any job starts because jobs only ever clear it, so a
            // failure from an earlier attempt would otherwise block this one.
            fragment.saveSuccess = true
            activity.showProgress()
            // Runs on Main so the progress, finish and toast calls after the awaits happen on the
            // UI thread, while each network call goes into its own IO async.
            GlobalScope.launch(Dispatchers.Main) {
                val jobs = mutableListOf<Deferred<Unit>>()
                jobs.add(
                    GlobalScope.async(Dispatchers.IO) {
                        try {
                            // The upload switch is sent as "y" or "n".
                            val updateResponse = MainApp.requireInstance().network.eventModifyAsync2(
                                UsersRepository.email,
                                fragment.eventId,
                                isPhotoUpload = if (fragment.binding.uploadsSwitch.isChecked) "y" else "n"
                            )
                            // The event is fetched again and stored as the current event in the
                            // database, so the local copy picks up the new upload setting; a null
                            // event stores nothing.
                            val newEventInfo = MainApp.requireInstance().network.eventInfoAsync(fragment.eventId, 1).result
                            val newEvent = newEventInfo?.event
                            newEvent?.let {
                                val mainEvent = it.toMainEvent()
                                MainApp.requireInstance().database.eventsDao().setCurrentEvent(mainEvent)
                            }
                            // Only status 1 counts as success, and the status is checked after the
                            // refresh, so the refresh runs even when the update was rejected.
                            if (updateResponse.status != 1) {
                                fragment.saveSuccess = false
                            }
                        } catch (e: Exception) {
                            fragment.saveSuccess = false
                            return@async
                        }
                    }
                )
                // Async starts each job at once, so every photo upload runs alongside the event
                // update. The delay after each launch spaces them out: with 5 photos, the section
                // job is created about 150 ms after the loop begins.
                fragment.adapter.photos.forEach { selectedImage ->
                    jobs.add(
                        GlobalScope.async(Dispatchers.IO) {
                            try {
                                // The local file is uploaded first and only then added to the
                                // gallery under this section and event; an upload result that is
                                // neither Success nor Failure leaves the flag unchanged.
                                val uploadResult = MainApp.requireInstance().photoController.uploadUri(
                                    fragment.context?.applicationContext,
                                    selectedImage.fileUri
                                )
                                if (uploadResult is UploadResult.Success) {
                                    val addGalleryResponse = MainApp.requireInstance().network.galleryAddAsync(
                                        UsersRepository.email,
                                        fragment.menuSection.sectionId,
                                        fragment.eventId,
                                        uploadResult.filename,
                                        uploadResult.url,
                                        uploadResult.type,
                                        uploadResult.size
                                    )
                                    if (addGalleryResponse.status != 1) {
                                        fragment.saveSuccess = false
                                    }
                                } else if (uploadResult is UploadResult.Failure) {
                                    fragment.saveSuccess = false
                                }
                            } catch (e: Exception) {
                                fragment.saveSuccess = false
                                return@async
                            }
                        }
                    )
                    delay(30)
                }

                // The section update is awaited first, then the event and photo jobs.
                GlobalScope.async(Dispatchers.IO) {
                    try {
                        // enabled is 1 when the show-section switch is on and 0 otherwise, and the
                        // title is the current header text.
                        val updateResponse = MainApp.requireInstance().network.sectionModifyAsync2(
                            authV = UsersRepository.email,
                            eventId = fragment.eventId,
                            sectionId = fragment.menuSection.sectionId,
                            enabled = if (fragment.binding.showSection.isChecked) 1 else 0,
                            title = fragment.binding.sectionHeader.text
                        )
                        if (updateResponse.status != 1) {
                            fragment.saveSuccess = false
                        }
                    } catch (e: Exception) {
                        fragment.saveSuccess = false
                        return@async
                    } finally {
                        // The finally block reloads the sections even after a failed response or a
                        // caught exception.
                        SectionsRepository.loadFromNet()
                    }
                }.await()

                // Each job catches its own exceptions, so these awaits wait for completion and
                // report failure only through saveSuccess.
                jobs.forEach { it.await() }
                // The gallery is reloaded only after every upload job has finished, so all added
                // photos are included.
                GalleryRepository.loadFromNet()

                fragment.baseActivity?.hideProgress()
                if (fragment.saveSuccess) {
                    fragment.baseActivity?.finishWithProgressHidden()
                } else {
                    Toast.makeText(applicationContext, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; onSaveClick reads the switches and the header text from it.
     */
    lateinit var binding: PhotoUploadsSectionBindingBase

    /**
     * Holds the photos picked in this session; onSaveClick uploads every entry still in its list.
     */
    lateinit var adapter: PhotoGalleryAdapter

    /**
     * onSaveClick reads its sectionId for both the photo registration and the section update, so
     * it must be set before saving.
     */
    lateinit var menuSection: Section

    /**
     * Stays 0 until onBaseActivityReady copies it from the current event.
     */
    var eventId = 0

    /**
     * Written by several IO coroutines at once and read on Main after all of them have been
     * awaited.
     */
    var saveSuccess = true

    /**
     * Set when a photo is tapped and used by the context menu to decide which photo to remove.
     */
    var selectedPosition = 0

    override fun getToolbarBackground(): Int? =
        ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun getActionClickListener(): View.OnClickListener =
        EditorClickListener(this, 1)

    override fun isPlusOneFragment(): Boolean =
        true

    /**
     * The watcher is detached while the status text is set here and attached again at the end, so
     * filling in the saved state does not show the save action.
     */
    override fun onBaseActivityReady(activity: BaseActivity, code: Int) {
        binding.uploadsStatus.removeTextChangedListener(textWatcher)

        val event = activity.mainEvent
        eventId = event.eventId

        if (event.guestUploadsAllowed) {
            binding.uploadsSwitch.isChecked = true
            binding.uploadsStatus.text = getString(R.string.photo_uploads_enabled)
        } else {
            binding.uploadsSwitch.isChecked = false
            binding.uploadsStatus.text = getString(R.string.photo_uploads_disabled)
        }

        binding.uploadsSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        binding.uploadsStatus.addTextChangedListener(textWatcher)
    }

    /**
     * The empty-state placeholder is hidden and the grid shown; the new images are appended after
     * those already picked.
     */
    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        binding.photoArea.visibility = View.GONE
        binding.photoAreaCaption.visibility = View.GONE
        binding.photoAreaIcon.visibility = View.GONE
        binding.gallery.visibility = View.VISIBLE

        adapter.addPhotos(selectedImageList)
        showSaveAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated before the base class runs, and its root, not the base result,
        // is returned as the view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_gallery_new, container, false)

        super.onCreateView(inflater, container, savedInstanceState)

        SectionsRepository.observeSectionByType(MenuTypes.GALLERY.name).observe(viewLifecycleOwner, DashboardObserver2(this, 8))

        binding.showSection.applyCutoutTopMargin()

        binding.container.setOnClickListener(SectionClickListener())
        binding.photoArea.setOnClickListener(ClickRouter(this, 8))


        val lmGallery: GridLayoutManager = GridLayoutManager(context, 3)
        binding.gallery.layoutManager = lmGallery
        binding.gallery.setOnCreateContextMenuListener(SectionContextMenuListener())

        // Tapping a photo stores its position and opens the grid's context menu; the add button
        // asks for camera permissions with this fragment as the receiver.
        adapter = PhotoGalleryAdapter(object : PhotoGalleryAdapter.PhotoClickListener {
            override fun onPhotoClick(position: Int) {
                selectedPosition = position
                binding.gallery.showContextMenu()
            }

            override fun onAddClick() {
                MainApp.requireInstance().photoController.requestCameraPermissions(baseActivity!!, this@GallerySettingsFragment, false)
            }
        })
        binding.gallery.adapter = adapter

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_section_edit, "editor-section-gallery", "User opens gallery section editor screen!")

        return binding.root
    }


    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Item 1 removes the photo at selectedPosition from the local list only, so it will
            // not be uploaded; read-only events keep the list unchanged.
            1 -> {
                if (baseActivity!!.mainEvent.isReadOnly) {
                    baseActivity?.showReadOnlyMessage()
                    return super.onContextItemSelected(item)
                }

                adapter.photos.removeAt(selectedPosition)
                adapter.notifyItemRemoved(selectedPosition)
            }
        }
        return super.onContextItemSelected(item)
    }

    /**
     * Every text change shows the save action, whatever the new text is.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            showSaveAction()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
}
