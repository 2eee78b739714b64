/*
 * An editor screen for one menu section, by default the travel section. It shows the section's
 * title, text, on/off switch and photo above a drag-to-reorder list of widgets, where widgets can
 * also be opened, queued for removal or added. One LiveData stream feeds the section fields and
 * another feeds the widget adapter; any edit, reorder or image pick shows the save action. Saving
 * uploads the photo first when one was picked, then sends section, widget-position and delete
 * requests in parallel. Failures from all of those requests collect in one shared flag that
 * decides whether the screen closes or shows an error.
 */
package com.garroro.android.ui.fragment.editor.section

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.TravelSettingsBindingBase as FragmentSettingsTravelNewBinding
import app.ui.AlertBuilder
import app.model.Section
import app.ui.adapter.ItemTouchCallback

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.network.NetworkApi
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.TravelRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.editor.WidgetsSettingsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.pickers.WidgetPicker
import com.garroro.android.ui.pickers.WidgetTypePickerDialog
import com.garroro.android.viewToBitmap
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.WidgetLocations
import com.bumptech.glide.Glide

import com.garroro.android.upload.UploadResult

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TravelSettingsFragment : BaseFragment() {

    lateinit var binding: FragmentSettingsTravelNewBinding
    lateinit var menuSection: Section
    /**
     * Built after the adapter, although the adapter's drag callback uses it; that is fine because
     * the callback runs only on a user touch, after the helper is attached.
     */
    private lateinit var touchHelper: ItemTouchHelper
    lateinit var adapter: WidgetsSettingsAdapter
    /**
     * Set only when the user picks an image; it decides whether saving first turns the photo view
     * into a bitmap and uploads it.
     */
    var imageSelected = false
    /**
     * Holds the list most recently reported by the adapter's onListChanged callback; its order is
     * what sendChanges sends as each widget's position.
     */
    private var widgets = listOf<WidgetsWithGallery>()
    /**
     * Each click appends, so a widget clicked twice is listed twice and gets two delete requests.
     */
    private val removedWidgets = arrayListOf<WidgetsWithGallery>()
    /**
     * Written by the IO coroutines of every request and read on the main thread only after all of
     * them are awaited; reset to true at the start of each save.
     */
    private var saveSucceeded: Boolean = true

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before the observers and listeners below touch it; passing the
        // fragment exposes it to the layout's expressions.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_travel_new, container, false)
        binding.fragment = this
        super.onCreateView(inflater, container, savedInstanceState)
        // Null emissions are skipped; the first non-null one sets menuSection, which saving and
        // widget navigation read, so using those before it arrives throws for an uninitialized
        // lateinit.
        SectionsRepository.observeSectionByType(getMenuType().name).observe(viewLifecycleOwner) { it?.let { renderSectionData(it) } }
        getWidgetsLiveData().observe(viewLifecycleOwner) { renderWidgets(it) }
        binding.switchView.applyCutoutTopMargin()
        binding.switchView.setOnCheckedChangeListener { _, _ -> showSaveAction() }
        binding.editorSecond.addTextChangeCallback { showSaveAction() }
        binding.editorFirst.addTextChangeCallback { showSaveAction() }
        binding.photoView.setOnScaleChangeListener(TravelSettingsUpdater(this))
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Clicking a widget queues it for deletion, clicking its position opens its editor,
        // pressing its holder starts a drag, and each list change stores the new order.
        adapter = WidgetsSettingsAdapter(
            widgets = arrayListOf(), // Initial empty list
            onWidgetClick = { removedWidgets.add(it) },
            onPositionClick = { openWidgetEditor(it) },
            onHolderClick = { touchHelper.startDrag(it) },
            onListChanged = {
                widgets = it
                showSaveAction()
            }
        )
        binding.recyclerView.adapter = adapter
        val callback = ItemTouchCallback(adapter)
        touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_section_edit, "editor-section-travel", "User opens travel section editor screen!")

        return binding.root
    }

    final override fun isPlusOneFragment() = true

    final override fun getToolbarBackground(): Int? {
        // Throws if the fragment is not attached to a context.
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    final override fun getActionClickListener(): View.OnClickListener? {
        return View.OnClickListener { onSaveClick() }
    }

    fun onSaveClick() {
        val activity: BaseActivity = baseActivity!!
        // Read-only events stop here, before any progress indicator or request.
        if (activity.mainEvent.isReadOnly) {
            baseActivity?.showReadOnlyMessage()
            return
        }
        saveSucceeded = true
        baseActivity?.showProgress()
        if (imageSelected) {
            // The bitmap is taken on the main thread before switching to IO, so the upload works
            // from a snapshot of what the view shows.
            val bitmap = binding.photoView.viewToBitmap()
            GlobalScope.launch(Dispatchers.IO) {
                when (val uploadResult = MainApp.requireInstance().photoController.uploadBitmap(bitmap)) {
                    is UploadResult.Success -> {
                        withContext(Dispatchers.Main) {
                            sendChanges(uploadResult)
                        }
                    }
                    is UploadResult.Failure -> {
                        // On upload failure no section or widget request is sent; only the
                        // progress is hidden and the message shown.
                        withContext(Dispatchers.Main) {
                            baseActivity?.hideProgress()
                            Toast.makeText(baseActivity, uploadResult.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        } else {
            sendChanges()
        }
    }

    final override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        // Only the first picked image is used; an empty selection changes nothing.
        if (selectedImageList.isNotEmpty()) {
            val fileInfo = selectedImageList[0]
            val requiredContext = context!!
            Glide.with(requiredContext).load(fileInfo.fileUri).into(binding.photoView)
            binding.textThird.setTextColor(Color.WHITE)
            binding.textFirst.visibility = View.VISIBLE
            imageSelected = true
            showSaveAction()
        }
    }

    open fun onWidgetAddClick() {
        val type = WidgetLocations.TRAVEL
        val bundle = Bundle()
        // Tells the picker which widget location to offer types for.
        bundle.putString("TYPE", type.name)
        val picker = WidgetPicker()
        picker.arguments = bundle
        picker.listener = object : WidgetTypePickerDialog.WidgetTypeDialogListener {
            override fun onWidgetTypeConfirmed(widgetType: WidgetType) {
                findNavController().navigate(
                    ArrayUtils.createTravelSettingsAction(0, widgetType.id, menuSection.sectionId, 18)
                )
            }
        }
        picker.show(childFragmentManager, "")
    }

    open fun openWidgetEditor(widgetId: Int) {
        findNavController().navigate(
            ArrayUtils.createTravelSettingsAction(widgetId, 0, menuSection.sectionId, 20)
        )
    }

    /**
     * Hook run after saving to reload the widget data; subclasses point it at their own
     * repository.
     */
    open fun refreshRepository() {
        TravelRepository.loadFromNet()
    }

    private fun renderSectionData(section: Section) {
        menuSection = section
        binding.editorSecond.setText(section.title)
        binding.editorFirst.setText(section.text)
        binding.textThird.text = section.title
        // Only the value 1 turns the switch on.
        binding.switchView.isChecked = section.enabled == 1
        // With no stored URL the photo view keeps whatever it shows.
        if (!section.url.isNullOrEmpty()) {
            Glide.with(requireContext()).load(section.url).into(binding.photoView)
        }
        updateUi()
    }

    open fun getMenuType(): MenuTypes = MenuTypes.TRAVEL

    open fun getWidgetsLiveData(): LiveData<List<WidgetsWithGallery>> {
        return MainApp.requireInstance().database.travelDao().observeTravels(MainApp.requireInstance().count)
    }

    private fun renderWidgets(widgets: List<WidgetsWithGallery>) {
        adapter.updateWidgets(widgets)
    }

    /**
     * Defaults to no image, so the section request sends null image fields.
     */
    private fun sendChanges(uploadImageData: UploadResult.Success? = null) {
        GlobalScope.launch(Dispatchers.Main) {
            val asyncResults = arrayListOf<Deferred<Unit>>()
            // The section request is started first but awaited last; all requests run concurrently
            // and each one records its failure in saveSucceeded instead of throwing.
            val sectionModifyAsyncDeferred = sectionModifyAsync(uploadImageData)
            widgets.forEachIndexed { index, widgetsWithGallery ->
                val result = sendModifyAsync(index, widgetsWithGallery)
                asyncResults.add(result)
                // Widget requests start 50 ms apart, e.g. three widgets start at about 0, 50 and
                // 100 ms; delete requests start without a pause.
                delay(50)
            }
            removedWidgets.forEach {
                val result = sendRemoveAsync(it)
                asyncResults.add(result)
            }
            asyncResults.forEach {
                it.await()
            }
            sectionModifyAsyncDeferred.await()

            // Both repositories are reloaded whether or not every request succeeded.
            SectionsRepository.loadFromNet()

            refreshRepository()
            baseActivity?.hideProgress()
            if (saveSucceeded) {
                baseActivity?.finishWithProgressHidden()
            } else {
                baseActivity?.let { activity ->
                    val builder = AlertBuilder(activity)
                    builder.negativeText = activity.getString(android.R.string.ok)
                    builder.title = activity.getString(R.string.network_error)
                    builder.create().show()
                }
            }
        }
    }

    /**
     * Sends the switch as 1 or 0, the second editor as title, the first editor as text (empty when
     * null), and the uploaded file's name, URL, type and size when present. A status other than 1
     * or any exception marks the save as failed.
     */
    private suspend fun sectionModifyAsync(uploadImageData: UploadResult.Success? = null): Deferred<Unit> =
        GlobalScope.async(Dispatchers.IO) {
            try {
                val network: NetworkApi = MainApp.requireInstance().network
                val response = network.sectionModifyAsync(
                    MainApp.requireInstance().tag,
                    MainApp.requireInstance().count,
                    menuSection.sectionId,
                    if (binding.switchView.isChecked) 1 else 0,
                    binding.editorSecond.text,
                    null,
                    binding.editorFirst.text ?: "",
                    uploadImageData?.filename,
                    uploadImageData?.url,
                    uploadImageData?.type,
                    uploadImageData?.size
                )
                if (response.status != 1) {
                    saveSucceeded = false
                }
            } catch (e: Exception) {
                saveSucceeded = false
            }
        }

    /**
     * The position is the widget's index in the current order, e.g. the top widget gets 0; its
     * title is resent as stored.
     */
    private suspend fun sendModifyAsync(position: Int, widgetsWithGallery: WidgetsWithGallery): Deferred<Unit> =
        GlobalScope.async(Dispatchers.IO) {
            try {
                val network: NetworkApi = MainApp.requireInstance().network
                val response = network.widgetModifyAsync2(
                    UsersRepository.email,
                    MainApp.requireInstance().count,
                    widgetsWithGallery.widgets.id,
                    position,
                    widgetsWithGallery.widgets.title
                )
                if (response.status != 1) {
                    saveSucceeded = false
                }
            } catch (e: Exception) {
                saveSucceeded = false
            }
        }

    /**
     * Deletes by the widget's id; a status other than 1 or any exception marks the save as failed.
     */
    private suspend fun sendRemoveAsync(widgetsWithGallery: WidgetsWithGallery): Deferred<Unit> =
        GlobalScope.async(Dispatchers.IO) {
            try {
                val widgetId = widgetsWithGallery.widgets.id
                val network: NetworkApi = MainApp.requireInstance().network
                val response = network.widgetDeleteAsync(
                    UsersRepository.email,
                    MainApp.requireInstance().count,
                    widgetId)
                if (response.status != 1) {
                    saveSucceeded = false
                }
            } catch (e: Exception) {
                saveSucceeded = false
            }
        }

    // Called after the stored section has been written into the views: they now match what is
    // saved, so the save action their listeners showed is taken away again.
    fun updateUi() {
        resetToolbar()
    }
}
