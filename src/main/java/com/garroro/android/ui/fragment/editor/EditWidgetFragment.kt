/*
 * Creates a new widget or edits an existing one, including its text fields, a single photo or a
 * photo gallery, and then sends the result to the server. The arguments choose the path: a
 * positive eventId observes the stored widget through SubEventsRepository, while 0 builds a blank
 * Widgets record from the widget type found by widgetTypeId. Both paths set widgetWithGallery and
 * widgetInfo, then post a DispatchRunnable to the root layout on the main thread. Text edits,
 * image picks, photo scaling and gallery removals each call showSaveAction. Saving may upload the
 * photo view as a bitmap, then sendChanges uploads local gallery images and calls the add or
 * modify endpoint.
 */
package com.garroro.android.ui.fragment.editor

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.DispatchRunnable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.HotelsRepository
import com.garroro.android.repo.RegistryRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.TravelRepository
import com.garroro.android.repo.UsersRepository
import app.ui.adapter.PhotoGalleryAdapter as GallerySettingsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.viewToBitmap
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.db.dto.Widgets
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.WidgetLocations
import com.garroro.datalayer.enums.WidgetTypes
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import app.databinding.EditWidgetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.garroro.android.upload.UploadResult
import com.garroro.android.util.formatErrors

class EditWidgetFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        // DashboardClickListener3 type 3: the action button's save.
        fun saveWidget(fragment: EditWidgetFragment) = fragment.saveWidget()
    }

    var snapHelper: ItemTouchHelper? = null
    /**
     * Assigned on an IO coroutine in both load paths; as a lateinit, reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var widgetInfo: WidgetType
    /**
     * sendChanges reads its widgets.type and widgets.rgb, so saving needs one of the load paths to
     * have set it first.
     */
    lateinit var widgetWithGallery: WidgetsWithGallery
    lateinit var binding: EditWidgetBinding
    /**
     * Holds args.widgetId: a value above 0 loads and later modifies that widget, and 0 creates a
     * new one.
     */
    var eventId = 0
    var widgetTypeId = 0
    var widgetName: String? = null
    var subEventId = 0
    /**
     * Values 1 to 4 pick the repository that refreshRepository reloads; 4 also sends subEventId as
     * a sub-event with the SUBEVENT location instead of as sectionId.
     */
    var sourceType = 0
    /**
     * Set only by onImagesSelected; when true, saveWidget uploads the current photo view before
     * sending.
     */
    var hasNewImage = false
    var isEditable = false
    var isLoaded = false
    /**
     * The adapter index that onContextItemSelected removes for menu item 1.
     */
    var selectedPosition = 0

    /**
     * One shared instance is attached to all seven text fields by updateTextChangedListener.
     */
    val textWatcher: TextWatcher = TextChangeWatcher()

    /**
     * An empty selection changes nothing. When the gallery list is visible, every image is added
     * to it; otherwise only the first image is shown in photoView. For example, picking three
     * images in photo mode displays only index 0.
     */
    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        if (selectedImageList.isNotEmpty()) {
            if (binding.list.visibility == View.VISIBLE) {
                val adapter = binding.list.adapter as GallerySettingsAdapter
                adapter.addPhotos(selectedImageList)
            } else {
                val file = selectedImageList[0]
                Glide.with(context!!)
                    .asDrawable()
                    .load(file.fileUri)
                    .into(binding.photoView)

                binding.addButton.setTextColor(Color.WHITE)
                binding.imageHint.visibility = View.VISIBLE
            }
            // Set for both gallery and single-photo picks, so the next save also uploads the photo
            // view bitmap.
            hasNewImage = true
            showSaveAction()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding must exist before the arguments are read, because both load paths and the
        // listeners below use it; binding.root is returned and the result of super.onCreateView is
        // not used.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_widgets, container, false)
        binding.fragment = this
        super.onCreateView(inflater, container, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val args = EditWidgetFragmentArgs.fromBundle(arguments)

            eventId = args.widgetId
            widgetTypeId = args.typeId
            subEventId = args.sectionId
            sourceType = args.type
            isEditable = args.withIcon

            // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            // Null values are skipped, and each non-null value runs onWidgetLoaded again.
            if (eventId > 0) {
                SubEventsRepository.observeSubEventsByEventId(eventId)
                    .observe(viewLifecycleOwner) { if (it != null) onWidgetLoaded(it) }
            } else {
                GlobalScope.launch(Dispatchers.IO) {
                    widgetInfo = MainApp.requireInstance().database.widgetTypesDao().observeWidgetTypeById(widgetTypeId)!!

                    // A fresh record with no gallery items, so a new widget starts with an empty
                    // image set.
                    widgetWithGallery = WidgetsWithGallery()
                    widgetWithGallery.galleryItems = emptyList()
                    // The type name taken from widgetInfo lets sendChanges decide between gallery
                    // and single-photo handling for a new widget.
                    widgetWithGallery.widgets =
                        Widgets(
                            0, "", widgetInfo.type.name, widgetTypeId,
                            null, widgetInfo.name, null, null, null,
                            null, null, null, null, null, null, null, null, -1, null, null
                        )

                    // View calls must run on the main thread, so the post happens only after
                    // widgetInfo and widgetWithGallery are set.
                    withContext(Dispatchers.Main) {
                        binding.rootLayout.post(DispatchRunnable(this@EditWidgetFragment, 4))
                    }
                }
            }
        }
        binding.photoView.applyCutoutTopMargin()
        updateTextChangedListener(textWatcher)

        // Zooming or panning the photo changes what viewToBitmap captures, so it counts as an
        // edit.
        binding.photoView.setOnScaleChangeListener { _, _, _ -> showSaveAction() }

        val app = MainApp.requireInstance()
        app.logSelectContent(
            R.string.event_type_open_screen_content_edit,
            "editor-item-widget",
            "User opens widget editor screen!"
        )
        return binding.root
    }

    private fun updateTextChangedListener(watcher: TextWatcher) {
        binding.titleEditor.setTextChangedListener(watcher)
        binding.title.setTextChangedListener(watcher)
        binding.text.setTextChangedListener(watcher)
        binding.linkName.setTextChangedListener(watcher)
        binding.website.setTextChangedListener(watcher)
        binding.video.setTextChangedListener(watcher)
        binding.listedAs.setTextChangedListener(watcher)
    }

    /**
     * widgetWithGallery is replaced at once on the calling thread, and the widget type is then
     * looked up on IO using widgets.tid.
     */
    fun onWidgetLoaded(widgetsWithGalleryInfo: WidgetsWithGallery){
        widgetWithGallery = widgetsWithGalleryInfo

        GlobalScope.launch(Dispatchers.IO) {
            widgetInfo = MainApp.requireInstance().database.widgetTypesDao().observeWidgetTypeById(widgetWithGallery.widgets.tid)!!

            withContext(Dispatchers.Main) {
                binding.rootLayout.post(DispatchRunnable(this@EditWidgetFragment, 4))
            }
        }
    }

    /**
     * With no activity, no main event or a read-only event, only the read-only message is shown
     * and nothing else happens. Otherwise the progress indicator is shown here and hidden by the
     * upload-failure branch or by the finally block in sendChanges.
     */
    fun saveWidget() {
        val baseActivity: BaseActivity? = getBaseActivity()
        val mainEvent = baseActivity?.mainEvent
        if (baseActivity == null || mainEvent == null || mainEvent.isReadOnly) {
            getBaseActivity()?.showReadOnlyMessage()
            return
        }
        // The application context is kept so that later toasts do not depend on the fragment still
        // being attached.
        val appContext = baseActivity.applicationContext
        baseActivity.showProgress()

        if (hasNewImage) {
            // The bitmap is drawn from the view on the main thread, before the work moves to IO.
            val bitmap = binding.photoView.viewToBitmap()

            GlobalScope.launch(Dispatchers.IO) {
                val uploadResult = MainApp.requireInstance().photoController.uploadBitmap(bitmap)
                when (uploadResult) {
                    is UploadResult.Success -> withContext(Dispatchers.Main) {
                        sendChanges(uploadResult, appContext)
                    }
                    is UploadResult.Failure -> withContext(Dispatchers.Main) {
                        getBaseActivity()?.hideProgress()
                        Toast.makeText(appContext, uploadResult.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            sendChanges(null, appContext)
        }
    }

    /**
     * Adds the four imgs[iteration][...] entries only when the upload succeeds. On failure nothing
     * is added and an exception is thrown, so the request is not sent.
     */
    private suspend fun uploadPhoto(photoItem: LocalImageFileInfo, photoArgs: MutableMap<String, String>, iteration: Int) {
        // Runs one upload at a time on IO; the caller in sendChanges waits for each one before
        // starting the next.
        withContext(Dispatchers.IO) {
            val context = this@EditWidgetFragment.context?.applicationContext
            val uploadResult = MainApp.requireInstance().photoController.uploadUri(context, photoItem.fileUri)
            if (uploadResult is UploadResult.Success) {
                photoArgs["imgs[$iteration][filename]"] = uploadResult.filename
                photoArgs["imgs[$iteration][img]"] = uploadResult.image
                photoArgs["imgs[$iteration][type]"] = uploadResult.type
                photoArgs["imgs[$iteration][size]"] = uploadResult.size.toString()
            } else {
                throw IllegalStateException()
            }
        }
    }

    /**
     * The when has no else branch, so a sourceType outside 1 to 4 refreshes nothing.
     */
    private suspend fun refreshRepository() {
        withContext(Dispatchers.IO) {
            when (sourceType) {
                1 -> RegistryRepository.loadFromNet()
                2 -> TravelRepository.loadFromNet()
                3 -> HotelsRepository.loadFromNet()
                4 -> SubEventsRepository.loadFromNet()
            }
        }
    }

    /**
     * The coroutine runs on Main and suspends during the uploads and network calls. Any exception,
     * including a failed gallery upload, ends in the network_error toast, and finally always hides
     * the progress indicator.
     */
    private fun sendChanges(uploadImageData: UploadResult.Success?, appContext: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val photoParams: MutableMap<String, String> = mutableMapOf()

                if (widgetWithGallery.widgets.type == WidgetTypes.GALLERY.name) {
                    val photoAdapter = binding.list.adapter as GallerySettingsAdapter

                    for ((iteration, photoItem) in photoAdapter.photos.withIndex()) {
                        // A null scheme or any scheme not starting with http, which also covers
                        // https, counts as a local file that must be uploaded.
                        if (photoItem.fileUri.scheme == null || !photoItem.fileUri.scheme!!.startsWith("http", ignoreCase = true)) {
                            uploadPhoto(photoItem, photoParams, iteration)
                        }
                    }
                } else if (uploadImageData != null) {
                    photoParams["imgs[0][filename]"] = uploadImageData.filename
                    photoParams["imgs[0][img]"] = uploadImageData.image
                    photoParams["imgs[0][type]"] = uploadImageData.type
                    photoParams["imgs[0][size]"] = uploadImageData.size.toString()
                }

                val app = MainApp.requireInstance()
                // An eventId of 0 means a new widget, so it is added. Any other value is the row
                // being edited and goes to the modify call as widgetId.
                if ((eventId == 0)) {
                    val mainEventId = getBaseActivity()!!.mainEvent!!.id
                    val response = app.network.widgetAddAsync2(
                        authV = UsersRepository.email,
                        eventId = mainEventId,
                        sectionId = if ((sourceType != 4)) subEventId else null,
                        widgetTypeId = widgetTypeId,
                        subEventId = if ((sourceType == 4)) subEventId else null,
                        title2 = binding.titleEditor.text,
                        title = binding.title.text,
                        listedAs = binding.listedAs.text,
                        link = binding.website.text,
                        linkName = binding.linkName.text,
                        text = binding.text.text,
                        faIcon = widgetName,
                        videoNotes = binding.video.text,
                        colors = widgetWithGallery.widgets.rgb,
                        images = photoParams,
                        location = if (sourceType == 4) WidgetLocations.SUBEVENT else null
                    )

                    // Only a status of 1 counts as success; the data is then reloaded before the
                    // screen closes. On any other status the errors are shown and the screen stays
                    // open.
                    if (response.status == 1) {
                        refreshRepository()
                        getBaseActivity()?.finishWithProgressHidden()
                    } else {
                        val message = response.errors.formatErrors()
                        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    val mainEventId = getBaseActivity()!!.mainEvent!!.id
                    // The modify call sends the edited widget id with a null weight and takes no
                    // section, sub-event or location.
                    val response = app.network.widgetModifyAsync2(
                        authV = UsersRepository.email,
                        eventId = mainEventId,
                        widgetId = eventId,
                        weight = null,
                        title2 = binding.titleEditor.text,
                        title = binding.title.text,
                        listedAs = binding.listedAs.text,
                        link = binding.website.text,
                        linkName = binding.linkName.text,
                        text = binding.text.text,
                        faIcon = widgetName,
                        videoNotes = binding.video.text,
                        colors = widgetWithGallery.widgets.rgb,
                        images = photoParams
                    )

                    if (response.status == 1) {
                        refreshRepository()
                        getBaseActivity()?.finishWithProgressHidden()
                    } else {
                        val message = response.errors.formatErrors()
                        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            } catch (ex: Exception) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            } finally {
                getBaseActivity()?.hideProgress()
            }
        }
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun getActionClickListener(): View.OnClickListener {
        return View.OnClickListener { saveWidget() }
    }

    /**
     * Only menu item 1 acts: it removes the photo at selectedPosition from the adapter list and
     * notifies the change, unless the event is read-only.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        if(item.itemId == 1){
            val baseActivity = getBaseActivity()!!
            if (baseActivity.mainEvent!!.isReadOnly) {
                getBaseActivity()?.showReadOnlyMessage()
                return super.onContextItemSelected(item)
            }
            val photoAdapter: GallerySettingsAdapter = binding.list.adapter as GallerySettingsAdapter
            photoAdapter.photos.removeAt(selectedPosition)
            photoAdapter.notifyItemRemoved(selectedPosition)

            showSaveAction()
        }
        return super.onContextItemSelected(item)
    }

    /**
     * The color is resolved from a resource, so the fragment must be attached when this is called.
     */
    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    /**
     * Only onTextChanged acts; each keystroke in any watched field shows the save action.
     */
    private inner class TextChangeWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, index: Int, lastSize: Int, newSize: Int) {}

        override fun onTextChanged(s: CharSequence?, index: Int, lastSize: Int, newSize: Int) {
            showSaveAction()
        }
    }
}
