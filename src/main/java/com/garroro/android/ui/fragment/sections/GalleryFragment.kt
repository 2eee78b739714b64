/*
 * Shows the current event's gallery as a two-column staggered grid and lets the user upload
 * images, reorder them, and (in selection mode) delete them. Uploads and deletions start one IO
 * coroutine per item. Each coroutine catches its own errors and only clears the shared
 * lastOpSucceeded flag. After every job is awaited, the gallery is reloaded from the network once,
 * and a single toast reports whether anything failed. onCreateView must run before the other
 * callbacks, because it assigns binding and adapter, which they use.
 */
package com.garroro.android.ui.fragment.sections

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil.inflate
import com.garroro.android.repo.SectionsRepository
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.TransitionManager
import app.databinding.GalleryBaseBinding
import com.garroro.android.util.formatErrors
import listeners.GalleryItemListener
import app.model.GalleryItem
import app.model.Section
import app.ui.adapter.SwipeActionCallback
import com.garroro.android.upload.UploadResult
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.contrastingTextColor
import com.garroro.android.viewToBitmap
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.GalleryRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.adapter.sections.GalleryItemsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.datalayer.enums.MenuTypes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GalleryFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GalleryBaseBinding

    lateinit var adapter: GalleryItemsAdapter

    /**
     * Read by uploads and moves. If it is still unset at that point, the access throws inside
     * their try blocks and is reported as a failed operation.
     */
    lateinit var menuSection: Section

    /**
     * Holds NO_MODE or SELECTION_MODE. It decides whether an item click toggles selection or opens
     * the image viewer.
     */
    private var selectionMode = NO_MODE

    /**
     * Shared by all coroutines in a batch. It is reset to true when a batch starts, and jobs only
     * ever write false to it, so it ends false if any item failed.
     */
    var lastOpSucceeded = true

    var isRefreshing = false

    /**
     * Stays 0 until onBaseActivityReady copies the main event id; uploads and deletes send this
     * value.
     */
    var galleryEventId = 0

    /**
     * An empty list does nothing: no progress indicator and no reload.
     */
    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        val activity = binding.root.context as BaseActivity?
        if (selectedImageList.isNotEmpty()) {
            // The application context is captured up front so the toast after the batch does not
            // depend on the activity.
            val context = activity?.applicationContext
            lastOpSucceeded = true
            // The progress indicator is hidden only after every upload finishes and the reload
            // call returns.
            activity?.showProgress()
            GlobalScope.launch(Dispatchers.Main) {
                val jobs = mutableListOf<Deferred<Unit>>()
                for (imageItem in selectedImageList) {
                    // Each image gets its own IO job. The 30 ms delay staggers their starts, so
                    // five images start over about 120 ms.
                    jobs.add(GlobalScope.async(Dispatchers.IO) { galleryModifyAsync(context, imageItem) })
                    delay(30)
                }
                // These awaits do not rethrow upload errors, because galleryModifyAsync catches
                // them itself.
                for (job in jobs) {
                    job.await()
                }
                // One reload after the whole batch, not one per image.
                GalleryRepository.loadFromNet()
                activity?.hideProgress()
                if (!lastOpSucceeded) {
                    Toast.makeText(context, context?.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /* Sync Data with network */
    /**
     * @param appContext Application context
     * @param item Item which will be uploaded to gallery
     */
    private suspend fun galleryModifyAsync(appContext: Context?, item: LocalImageFileInfo) {
        // Two steps per image: the file is uploaded first, then the returned filename, URL, type
        // and size are registered in the gallery under this section and event.
        try {
            val uploadResult = MainApp.requireInstance().photoController!!.uploadUri(appContext, item.fileUri)
            when (uploadResult) {
                is UploadResult.Success -> {
                    val result = MainApp.requireInstance().network.galleryAddAsync(
                        authv = UsersRepository.email,
                        sectionId = menuSection.sectionId,
                        eventId = galleryEventId,
                        fileName = uploadResult.filename,
                        fileImg = uploadResult.url,
                        fileType = uploadResult.type,
                        fileSize = uploadResult.size
                    )
                    // Only status 1 counts as success; any other status marks the batch as failed.
                    if (result.status != 1) {
                        lastOpSucceeded = false
                    }
                }
                is UploadResult.Failure -> lastOpSucceeded = false
            }
        } catch (e: Exception) {
            // Any exception is swallowed and recorded only as a failure. This includes a missing
            // photoController hit by the non-null assertion.
            lastOpSucceeded = false
        }
    }

    /**
     * @param id Photo id which will be removed from Gallery
     */
    private suspend fun sendRemoveAsync(id: Int) {
        try {
            // Deletion is keyed by user email, event id and photo id; status 1 means success.
            val result = MainApp.requireInstance().network.galleryDeleteAsync(UsersRepository.email, galleryEventId, id)
            if (result.status != 1) {
                lastOpSucceeded = false
            }
        } catch (e: Exception) {
            lastOpSucceeded = false
        }
    }

    /**
     * Picks a text color that contrasts with the guest theme color and applies it to every label
     * drawn on the themed background.
     */
    override fun onBaseActivityReady(activity: BaseActivity, eventId: Int) {
        // Update theme color
        val themeColor = activity.guestStats.primaryColor
        val colorText = contrastingTextColor(themeColor)
        binding.delete.setTextColor(colorText)
        binding.emptyView.setTextColor(colorText)
        binding.galleryMode.setTextColor(colorText)
        binding.navTop.setBackgroundColor(themeColor)
        binding.fragmentLayout.setBackgroundColor(themeColor)

        galleryEventId = activity.mainEvent.id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned before anything else here, since every later step and the
        // other callbacks read it.
        binding = inflate(inflater, R.layout.fragment_section_gallery, container, false)
        binding.galleryFragment = this
        super.onCreateView(inflater, container, savedInstanceState)

        // Observe menu
        SectionsRepository.observeSectionByType(MenuTypes.GALLERY.name).observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 16))

        // Observe gallery
        GalleryRepository.loadIfStale()
        // Falls back to event id 0 when the activity or its main event is not available yet.
        GalleryRepository.observeGallery(baseActivity?.mainEvent?.id ?: 0).observe(viewLifecycleOwner, FragmentUpdateObserver(this, 10))

        // Build ui
        val listener: GalleryItemListener = object : GalleryItemListener {
            // In selection mode a click only toggles the item. Otherwise it opens the full-screen
            // viewer.
            override fun onGalleryItemClick(item: GalleryItem) {
                TransitionManager.beginDelayedTransition(binding.fragmentLayout, null)
                val itemId = item.id
                if (selectionMode == SELECTION_MODE) {
                    adapter.toggleSelection(itemId)
                    // The delete button is visible only while at least one item is selected.
                    binding.delete.visibility = if (adapter.selectedIds.isNotEmpty()) View.VISIBLE else View.GONE
                } else {
                    // The item id and a bitmap snapshot of the current layout are stored in
                    // activity-scoped view models, which survive the navigation away from this
                    // fragment.
                    ViewModelProvider(baseActivity!!).get(IndexViewModel::class.java).setIndex(itemId)
                    val viewModel = ViewModelProvider(baseActivity!!).get(MenuViewModel::class.java)
                    viewModel.setMenuImage(binding.fragmentLayout.viewToBitmap())
                    // Navigation errors are ignored, so a click that cannot navigate leaves the
                    // screen unchanged.
                    try {
                        findNavController().navigate(R.id.action_global_imageSectionGalleryFragment)
                    } catch (e: Exception) { /* Do nothing. */
                    }
                }
            }
        }
        // Called by the adapter after a drag. It sends the item's new position, passing null for
        // the other modifiable value. A non-1 status shows the server's formatted errors, and an
        // exception shows the generic network error.
        val onItemMove = { itemId: Int, position: Int ->
            val context = baseActivity?.applicationContext
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val result =
                        MainApp.requireInstance().network.galleryModifyAsync(
                            UsersRepository.email,
                            baseActivity!!.mainEvent.id,
                            menuSection.sectionId,
                            itemId,
                            null,
                            position
                        )
                    if (result.status != 1) {
                        Toast.makeText(context, result.errors.formatErrors(), Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }
            Unit
        }
        // Receives the click listener and the move callback, so clicks and drags from the grid
        // come back into this fragment.
        adapter = GalleryItemsAdapter(listener, onItemMove, baseActivity!!)

        // Init swipe actions
        ItemTouchHelper(SwipeActionCallback(adapter, baseActivity!!)).also {
            // Attaches the swipe callback to the same adapter, so swipe gestures act on the grid
            // items.
            it.attachToRecyclerView(binding.recyclerView)
        }
        binding.navTop.applyCutoutTopMargin()

        // Build layout manager
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The count is read once at creation. For example, 3 selects the plural form for 3 and
        // fills 3 into the text.
        val itemCount = adapter.itemCount
        binding.emptyView.text = resources.getQuantityString(R.plurals.photos_exist, itemCount, itemCount)

        // Setup swipe refresh listener
        binding.refreshLayout.setOnRefreshListener { GalleryRepository.loadFromNet() }

        // Is user administrator?
        val editDisable = baseActivity?.user?.currentAdmin?.not() == true
        // The mode button is hidden only when currentAdmin is explicitly false. A missing user or
        // flag leaves it visible.
        binding.galleryMode.visibility = if (editDisable) View.GONE else View.VISIBLE

        updateImageVisibility(binding.backButton)

        // Camera button is shown to admins or when the event allows it
        val isCurrentAdmin = baseActivity?.user?.currentAdmin == true
        // A null flag counts as not allowed, so guests see the camera only when the event
        // explicitly permits uploads.
        if (isCurrentAdmin || baseActivity?.mainEvent?.guestUploadsAllowed == true) {
            binding.camera.visibility = View.VISIBLE
            // The click is posted so it runs after the view is laid out, which opens the camera
            // automatically in overlay layout.
            if (baseActivity?.overlayLayout == true) binding.camera.post { binding.camera.performClick() }
        } else {
            binding.camera.visibility = View.GONE
        }
        // Keeps the content at least as tall as the navigation offset reported by the activity.
        binding.fragmentLayout.setMinHeight(baseActivity!!.getNavigationOffset())

        // Tracking
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_section,
            "section-gallery",
            "User opens gallery section screen!"
        )
        return binding.root
    }

    /**
     * Toggles selection mode.
     */
    fun toggleSelectMode() {
        TransitionManager.beginDelayedTransition(binding.fragmentLayout, null)
        if (selectionMode != NO_MODE) {
            binding.galleryMode.setText(R.string.awesome_edit)
            // Clears the selection one id at a time. This loop ends only because toggling an
            // already selected id removes it from selectedIds.
            while (adapter.selectedIds.isNotEmpty()) {
                adapter.toggleSelection(adapter.selectedIds.first())
            }
            binding.delete.visibility = View.GONE
            selectionMode = NO_MODE
        } else {
            binding.galleryMode.setText(R.string.awesome_check)
            selectionMode = SELECTION_MODE
        }
    }

    /**
     * Deletes the given photos and reloads the gallery afterwards.
     */
    fun deleteSelected(selectedIds: List<Int>) {
        // Follows the same batch pattern as uploads, but shows no progress indicator and has no
        // start delay. The flag is reset before any deletion starts.
        val context = baseActivity?.applicationContext
        lastOpSucceeded = true
        GlobalScope.launch(Dispatchers.Main) {
            val jobs = mutableListOf<Deferred<Unit>>()
            for (photoId in selectedIds) {
                jobs.add(GlobalScope.async(Dispatchers.IO) { sendRemoveAsync(photoId) })
            }
            for (job in jobs) {
                job.await()
            }
            GalleryRepository.loadFromNet()
            if (!lastOpSucceeded) {
                Toast.makeText(context, context?.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Plain int states for selectionMode; no other values are assigned to it.
         */
        private const val NO_MODE = 0
        private const val SELECTION_MODE = 1
    }
}
