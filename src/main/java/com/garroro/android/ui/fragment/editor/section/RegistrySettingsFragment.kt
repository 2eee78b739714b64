/*
 * Edits a registry section: a switch and a text editor for the section itself, plus a
 * drag-reorderable list of widgets, some of which the user can mark for removal. Adapter callbacks
 * feed the current widget order and the removed items into fragment fields. onSaveClick then sends
 * one section update, one modify per widget with its list index as position, and one delete per
 * removed widget, all on IO. It waits for all of them, reloads the section and registry
 * repositories, and either finishes the activity or shows a network error. A shared success flag
 * is reset at the start of each save and cleared by any failed call.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.MainApp
import com.garroro.android.repo.RegistryRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.adapter.editor.WidgetsSettingsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.MenuTypes
import androidx.core.content.ContextCompat
import app.databinding.RegistrySettingsBinding
import app.ui.AlertBuilder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.Section
import app.ui.adapter.ItemTouchCallback

class RegistrySettingsFragment : BaseFragment() {

    lateinit var binding: RegistrySettingsBinding
    private lateinit var touchHelper: ItemTouchHelper
    lateinit var adapter: WidgetsSettingsAdapter
    /**
     * Holds the order last reported by the adapter's onListChanged; while it is still empty, a
     * save sends no widget updates.
     */
    private var widgets: List<WidgetsWithGallery> = emptyList()
    /**
     * Filled by the adapter's onWidgetClick; each entry becomes one delete request on save.
     */
    private val removedGalleries = ArrayList<WidgetsWithGallery>()
    /**
     * Written from several IO jobs during a save and read only after every job has been awaited.
     */
    private var saveSucceeded = true
    /**
     * Stays 0 until onBaseActivityReady runs; every save request sends it.
     */
    private var menuId = defaultValue
    lateinit var menuSection: Section

    override fun onBaseActivityReady(activity: BaseActivity, menuId: Int) {
        // The stored id comes from the activity's main event, not from the menuId parameter.
        this.menuId = activity.mainEvent.id
    }

    override fun getToolbarBackground(): Int? = ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_registry_new, container, false)
        binding.settingsFragment = this
        super.onCreateView(inflater, container, savedInstanceState)

        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        SectionsRepository.observeSectionByType(MenuTypes.REGISTRY.name).observe(viewLifecycleOwner, StoriesObserver(this, 4))

        MainApp.requireInstance().database.registryDao().observeByType(MainApp.requireInstance().count).observe(viewLifecycleOwner, FragmentUpdateObserver(this, 6))

        binding.switchButton.let {
            it.applyCutoutTopMargin()
        }

        // The adapter starts empty. Its callbacks queue deletions, open the widget editor for the
        // current menuSection, start a drag from a handle, and record the reordered list before
        // showing the save action.
        adapter = WidgetsSettingsAdapter(arrayListOf(),
                onWidgetClick = {
                    removedGalleries.add(it)
                },
                onPositionClick = { id ->
                    NavHostFragment.findNavController(this).navigate(ActionRegistrySettingsToEditWidget(id, 0, menuSection.sectionId, true))
                },
                onHolderClick = {
                    touchHelper.startDrag(it)
                },
                onListChanged = {
                    widgets = it
                    showSaveAction()
                })

        binding.listView.let {
            val manager = LinearLayoutManager(context)
            it.layoutManager = manager
            it.adapter = adapter
            // touchHelper is assigned here, before any onHolderClick can call startDrag on it.
            val movingCallback = ItemTouchCallback(adapter)
            touchHelper = ItemTouchHelper(movingCallback)
            touchHelper.attachToRecyclerView(it)
        }

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_section_edit, "editor-section-registry", "User opens registry section editor screen!")

        return binding.root
    }

    fun onSaveClick() {
        // Only an explicit false proceeds. A null activity or event falls to the read-only branch.
        if (baseActivity?.mainEvent?.isReadOnly == false) {
            saveSucceeded = true
            baseActivity?.showProgress()

            // The outer coroutine runs on Main, so the progress, finish and alert calls stay on
            // the main thread, while network calls go to IO children.
            GlobalScope.launch(Dispatchers.Main) {
                GlobalScope.run {
                    // The section request starts first and runs alongside the widget requests, but
                    // it is awaited last.
                    val section = async(Dispatchers.IO) {
                        try {
                            val result = MainApp.requireInstance().network.sectionModifyAsync2(
                                    UsersRepository.email,
                                    menuId,
                                    menuSection.sectionId,
                                    if (binding.switchButton.isChecked) 1 else 0,
                                    binding.editor.text)
                            if (result.status != 1) {
                                saveSucceeded = false
                            }
                        } catch (e: Exception) {
                            saveSucceeded = false
                        }
                    }

                    val deferredList = ArrayList<Deferred<*>>()
                    // The position sent is the list index. pos is captured per item, so the third
                    // widget sends 2 even though position keeps changing.
                    var position = 0
                    widgets.forEach { widgetCell ->
                        val pos = position
                        deferredList.add(async(Dispatchers.IO) {
                            try {
                                val result = MainApp.requireInstance().network.widgetModifyAsync2(
                                        UsersRepository.email,
                                        menuId, widgetCell.widgets.id, pos, widgetCell.widgets.title)
                                if (result.status != 1) {
                                    saveSucceeded = false
                                }
                            } catch (e: Exception) {
                                saveSucceeded = false
                            }
                        })
                        // Widget updates start 50 ms apart; with four widgets, the last starts
                        // about 150 ms after the first.
                        delay(50)
                        position++
                    }

                    // Deletes start without any spacing, after all widget updates have been
                    // launched.
                    removedGalleries.forEach { record ->
                        val removedId = record.widgets.id
                        deferredList.add(async(Dispatchers.IO) {
                            try {
                                val result = MainApp.requireInstance().network.widgetDeleteAsync(
                                        UsersRepository.email,
                                        menuId, removedId)
                                if (result.status != 1) {
                                    saveSucceeded = false
                                }
                            } catch (e: Exception) {
                                saveSucceeded = false
                            }
                        })
                    }

                    // Each job catches its own exceptions, so these awaits return normally and a
                    // failure shows only through saveSucceeded.
                    deferredList.forEach {
                        it.await()
                    }
                    section.await()

                    // Runs after every request has finished, whether or not the save succeeded.
                    SectionsRepository.loadFromNet()
                    RegistryRepository.loadFromNet()

                    baseActivity?.hideProgress()

                    // With one failed request, such as a widget returning status 0, the progress
                    // is hidden and an error alert is shown instead of finishing.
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
        } else {
            baseActivity?.showReadOnlyMessage()
        }
    }

    /**
     * The toolbar action button starts the same save path.
     */
    override fun getActionClickListener(): View.OnClickListener = View.OnClickListener {
        onSaveClick()
    }

    companion object {
        /**
         * The starting value of menuId before the activity supplies one.
         */
        private const val defaultValue = 0

        // DashboardClickListener3 type 4: the action button's save.
        fun saveClick(fragment: RegistrySettingsFragment) = fragment.onSaveClick()
    }
}
