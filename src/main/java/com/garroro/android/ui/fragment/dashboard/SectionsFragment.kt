/*
 * Shows the event's sections from the local database in a drag-sortable list, lets the user edit
 * the selected section's title, and sends every section to the network when saved. The database
 * observer fills `sections` and builds a new adapter and touch helper. Reorder callbacks replace
 * `sections`, and the text watcher writes into `selectedSection`. `saveSucceeded` is shared by the
 * concurrent requests: `saveSections` resets it, any failed request clears it, and it is read only
 * after all requests are awaited. `event` must be set by `onBaseActivityReady` before a save.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import app.databinding.SectionsFragmentBinding as FragmentDashboardSectionsBinding
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.SectionsAdapter
import app.ui.adapter.ItemTouchCallback
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.MenuTypes.*
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Section
import app.ui.AlertBuilder

@Suppress("UNUSED_PARAMETER")
class SectionsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentDashboardSectionsBinding

    /**
     * Replaced on every database emission; the drag lambda reads this field when a drag starts, so
     * it always uses the newest helper.
     */
    lateinit var touchHelper: ItemTouchHelper

    /**
     * Only onTextChanged acts: each change shows the save action and copies the text into
     * selectedSection's title. With no section selected, only the save action appears.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            showSaveAction()
            selectedSection?.let {
                it.title = s?.toString()
            }
        }
    }

    /**
     * The index of each section in this list becomes its position on save. It is replaced by both
     * the database observer and the reorder callback.
     */
    var sections: List<Section> = emptyList()
    /**
     * Written from several IO coroutines; nothing sets it back to true during a save, so one
     * failure marks the whole save as failed.
     */
    var saveSucceeded: Boolean = true

    // The toolbar's save goes through the dashboard action, which checks the event and the titles first.
    override fun getActionClickListener(): View.OnClickListener = DashboardActionClickListener(this, 3)

    /**
     * The save of the dashboard action (DashboardActionClickListener), after it has checked the
     * event and the titles.
     */
    fun saveSections() {
        // Reset first so that a failure from an earlier save does not carry over.
        saveSucceeded = true
        // The returned Deferred is not kept; control returns at once and the progress is shown
        // while the requests run.
        GlobalScope.async(Dispatchers.IO) {
            val jobs = mutableListOf<Deferred<Unit>>()

            // Each section is sent with its list index; for three sections the positions are 0, 1
            // and 2.
            sections.forEachIndexed { index, section ->
                jobs += GlobalScope.async(Dispatchers.IO) {
                    sendModifyAsync(section, index)
                }
                // Staggers the request starts by 50 ms without waiting for them; with three
                // sections the last one starts about 100 ms after the first.
                delay(50)
            }
            // The selected section is sent again with a null position, so its title and enabled
            // state go out without an order change.
            selectedSection?.let {
                //  Save selected section with no changed order position
                jobs += GlobalScope.async(Dispatchers.IO) {
                    sendModifyAsync(it)
                }
            }
            // All requests must finish before saveSucceeded is read. sendModifyAsync catches its
            // own exceptions, so these awaits do not throw from a failed request.
            jobs.forEach {
                it.await()
            }

            // Reloads from the network after every save, whether or not it succeeded.
            SectionsRepository.loadFromNet()

            // The result is shown on the main thread because it touches the activity and dialogs.
            withContext(Dispatchers.Main) {
                if (saveSucceeded) {
                    getBaseActivity()?.finishWithProgressHidden()
                } else {
                    // On failure, an alert with the network error title and only an OK button is
                    // shown instead of finishing.
                    getBaseActivity()?.let {
                        AlertBuilder(it).run {
                            this.negativeText = it.getString(android.R.string.ok)
                            title = it.getString(R.string.network_error)
                            create().show()
                        }
                    }
                }
            }
        }
        showProgressHideSave()
    }

    override fun getToolbarBackground(): Int? {
        // getContext()!! throws if the fragment is not attached.
        return ContextCompat.getColor(getContext()!!, R.color.rsvp_background)
    }

    override fun isPlusOneFragment() = true

    lateinit var event: MainEvent

    override fun onBaseActivityReady(baseActivity: BaseActivity, code: Int) {
        // sendModifyAsync reads event.id inside its try block, so if this has not run, each
        // request counts as failed instead of crashing.
        event = baseActivity.mainEvent
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardSectionsBinding.inflate(inflater, container, false).apply {
            // Gives the layout's bindings access to this fragment.
            sectionsFragment = this@SectionsFragment
        }

        super.onCreateView(inflater, container, savedInstanceState)

        // Each emission for the cover section is handed to a new DashboardObserver2, with the same
        // code 3 that the action listener uses.
        SectionsRepository.observeSectionByType(MenuTypes.COVER.name).observe(viewLifecycleOwner) {
            DashboardObserver2(this@SectionsFragment, 3).onChanged(it)
        }

        val context = getContext()!!

        binding.actionView.applyCutoutTopMargin()
        getBaseActivity()

        // List initialization
        val layoutManager = LinearLayoutManager(context)
        with(binding) {
            recyclerView.layoutManager = layoutManager
        }

        // Data population
        MainApp.requireInstance().database.sectionsDao().getSections().observe(
            viewLifecycleOwner,
            Observer<List<Section>> {
                // The adapter gets this list. Any later database emission replaces an order the
                // user has not saved yet.
                sections = it.toMutableList()

                val adapter = SectionsAdapter(
                    sections,
                    { holder -> touchHelper.startDrag(holder) },
                    SectionsChangeListener(this),
                    MenuNavigationListener(this)
                )

                touchHelper = ItemTouchHelper(ItemTouchCallback(adapter))
                getBaseActivity()?.let {
                    // Runs after sections is assigned, because setActiveSection searches that list
                    // for the intent's "targetSection" extra.
                    setActiveSection(binding.recyclerView, it.intent.getStringExtra("targetSection"))
                }

                with(binding) {
                    recyclerView.itemAnimator = null
                    recyclerView.adapter = adapter
                    touchHelper.attachToRecyclerView(recyclerView)
                }

            }
        )

        // The watcher is added once per view creation.
        binding.editText.addTextChangedListener(textWatcher)

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-sections",
            "User opens sections screen!"
        )

        return binding.root
    }

    /**
     * A null position leaves the order unchanged. A status other than 1, or any exception, marks
     * the save as failed. A null title is sent as an empty string.
     */
    private suspend fun sendModifyAsync(section: Section, position: Int? = null) {
        try {
            MainApp.requireInstance().network.sectionModifyAsync2(
                UsersRepository.email,
                event.id,
                section.sectionId,
                section.enabled,
                section.title ?: "",
                position
            ).also {
                if (it.status != 1) {
                    saveSucceeded = false
                }
            }
        } catch (e: Exception) {
            saveSucceeded = false
        }
    }

    /**
     * Maps each menu type to its settings destination; types that are not listed do nothing.
     */
    class MenuNavigationListener(val fragment: SectionsFragment) :
        SectionsAdapter.SectionMenuListener {

        override fun onMenuSelected(menuType: MenuTypes) {
            val navController = fragment.findNavController()
            when (menuType) {

                HOME -> navController.navigate(
                    R.id.action_sectionsFragment_to_homeSettingsFragment, null, null
                )
                WELCOME -> navController.navigate(
                    R.id.action_sectionsFragment_to_welcomeSettingsFragment, null, null
                )
                STORIES -> {
                    navController.navigate(
                        R.id.action_sectionsFragment_to_storiesSettingsFragment, null, null
                    )
                }

                EVENTS -> {
                    // The sub-events are fetched off the main thread before the destination is
                    // chosen; navigation then returns to the main thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        val status = SubEventsRepository.fetchSubEvents()
                        val isDemo = fragment.getBaseActivity()?.isDemoMode()
                        // isDemo != false is true both in demo mode and when there is no activity
                        // (null). For example, demo mode with fetch status 1 opens the editor for
                        // the default sub-event, while non-demo mode always opens the sub-event
                        // list.
                        if (isDemo != false && status == 1) {
                            val id = MainApp.requireInstance().database.subEventsDao().getDefaultSubEventId()
                            withContext(Dispatchers.Main) {
                                // The default sub-event's id is passed under "subEventId".
                                val bundle = Bundle().apply { putInt("subEventId", id) }
                                fragment.findNavController().navigate(
                                    R.id.action_global_editSubEventFragment,
                                    bundle,
                                    null
                                )
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                fragment.findNavController().navigate(
                                    R.id.action_global_subEventsFragment,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
                KEYPPL -> navController.navigate(
                    R.id.action_sectionsFragment_to_keyPeopleSettingsFragment, null, null
                )
                TRAVEL -> navController.navigate(
                    R.id.action_sectionsFragment_to_travelSettingsFragment, null, null
                )
                HOTELS -> navController.navigate(
                    R.id.action_sectionsFragment_to_hotelsSettingsFragment, null, null
                )

                RSVP -> navController.navigate(
                    R.id.action_sectionsFragment_to_RSVPStatFragment, null, null
                )
                REGISTRY -> navController.navigate(
                    R.id.action_sectionsFragment_to_registrySettingsFragment, null, null
                )
                GUESTBOOK -> navController.navigate(
                    R.id.action_sectionsFragment_to_guestBookSettingsFragment, null, null
                )
                TOASTS -> navController.navigate(
                    R.id.action_sectionsFragment_to_toastsSettingsFragment, null, null
                )
                COUNTDOWN -> {
                    navController.navigate(
                        R.id.action_sectionsFragment_to_countSettingsFragment, null, null
                    )
                }
                GALLERY -> navController.navigate(
                    R.id.action_sectionsFragment_to_gallerySettingsFragment, null, null
                )
                ABOUT -> navController.navigate(
                    R.id.action_sectionsFragment_to_paymentRequestPostFragment, null, null
                )
                else -> {
                }
            }
        }
    }

    /**
     * The section that edits in the text field write to. On save it is sent a second time, without
     * a position.
     */
    var selectedSection: Section? = null

    class SectionsChangeListener(val fragment: SectionsFragment) :
        SectionsAdapter.SectionsChangeListener {
        /**
         * The adapter's reported order becomes the order that is sent on the next save.
         */
        override fun onSectionsReordered(sections: List<Section>) {
            fragment.sections = sections
            fragment.showSaveAction()
        }
    }


    /** Shows the activity's progress and takes the save action off the toolbar while the sections are sent. */
    fun showProgressHideSave() {
        getBaseActivity()?.showProgress()
        resetToolbar()
    }

    /**
     * Scrolls the list to the section whose type name is targetSection. A null or unknown name
     * leaves the list where it is.
     */
    fun setActiveSection(recyclerView: RecyclerView, targetSection: String?) {
        // indexOfFirst gives -1 when nothing matches; for example, a null target never equals a
        // type name, so nothing scrolls.
        val position = sections.indexOfFirst { it.type.name == targetSection }
        if (position >= 0) recyclerView.scrollToPosition(position)
    }
}
