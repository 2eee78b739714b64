/*
 * Edits the key people section of the current event: the section's title, a show-section toggle,
 * and an ordered, draggable list of key groups. Adapter callbacks keep `keyGroups` and
 * `removedGroups` current as the user edits. `onSaveClick` validates the list, then
 * `saveKeyPeople` sends the section update plus one add, modify or delete request per group, all
 * concurrently. It then reloads both repositories and either closes the screen or shows a network
 * error.
 */
package com.garroro.android.ui.fragment.editor.section

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.adapter.ItemTouchCallback
import app.databinding.SettingsSectionBinding
import app.ui.AlertBuilder
import app.model.KeyGroup
import app.model.Section

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.editor.KeyGroupAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.ClickActionListener
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.android.ui.viewholders.EditorFieldViewHolder
import com.garroro.datalayer.enums.MenuTypes

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared state runs from the adapter listener into the save coroutine. `keyGroups`,
 * `removedGroups` and `saveSucceeded` are read and written across both paths.
 */
class KeyPeopleSettingsFragment : BaseFragment() {
    lateinit var binding: SettingsSectionBinding

    lateinit var adapter: KeyGroupAdapter
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * Takes the current event's id in `onBaseActivityReady`, and every save request sends it. It
     * stays `DEFAULT_STATE` until then.
     */
    private var sectionId = DEFAULT_STATE
    lateinit var menuSection: Section
    private var keyGroups: List<KeyGroup> = emptyList()
    /**
     * Holds groups deleted in the adapter. Only those with a server id lead to delete requests on
     * save.
     */
    val removedGroups: ArrayList<KeyGroup> = arrayListOf()
    /**
     * Is set back to true before each save. Any request that returns a non-1 status or throws sets
     * it to false.
     */
    private var saveSucceeded = true

    override fun onBaseActivityReady(activity: BaseActivity, viewState: Int) {
        // The `!!` throws if the activity has no main event when it becomes ready.
        sectionId = activity.mainEvent!!.id
    }

    override fun getToolbarBackground(): Int? = ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun isPlusOneFragment() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_key_groups, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        /** OBSERVERS */
        SectionsRepository.observeSectionByType(MenuTypes.KEYPPL.name).observe(viewLifecycleOwner, DashboardChangeObserver(this, 9))
        KeyPeopleRepository.observePeople().observe(viewLifecycleOwner, FragmentObserver(this, 6))
        /** INITS */

        binding.showSection.applyCutoutTopMargin()

        /** LISTENERS and VIEWS */
        val clickListener = DashboardActionClickListener(this, 9)
        binding.addTitle.setOnClickListener(clickListener)
        val manager = LinearLayoutManager(getBaseActivity())
        binding.settingsList.layoutManager = manager

        /** OTHER VIEWS */
        adapter = KeyGroupAdapter(ArrayList(), object : KeyGroupAdapter.KeyGroupListener {
            // Replaces the whole list with the adapter's latest copy. It also shows the save
            // action, so any edit or reorder makes saving available.
            override fun onKeyGroupsChanged(keyGroups: List<KeyGroup>) {
                this@KeyPeopleSettingsFragment.keyGroups = keyGroups
                showSaveAction()
            }

            override fun onKeyGroupSelected(keyGroup: KeyGroup) {

            }

            override fun onKeyGroupDragged(holder: EditorFieldViewHolder) {
                // Starts a manual drag from the row's handle, through the same helper that is
                // attached to the list below.
                touchHelper.startDrag(holder)
            }

            override fun onKeyGroupRemoved(keyGroup: KeyGroup, position: Int) {
                removedGroups.add(keyGroup)
            }
        })
        binding.settingsList.adapter = adapter
        // The callback wraps the adapter, so drag and swipe gestures act on the adapter's items.
        touchHelper = ItemTouchHelper(ItemTouchCallback(adapter))
        touchHelper.attachToRecyclerView(binding.settingsList)

        /** OTHER */
        val app = MainApp.requireInstance()
        app.logSelectContent(R.string.event_type_open_screen_section_edit, "editor-section-key-people", "User opens key people section editor screen!")
        return binding.root
    }

    override fun getActionClickListener(): View.OnClickListener = ClickActionListener(this, 10)

    companion object {
        const val DEFAULT_STATE = 0

        // The activity's event must exist and not be read-only, or only the read-only message is
        // shown. Any group with a null or empty title shows a "title required" alert and sends
        // nothing.
        fun onSaveClick(fragment: KeyPeopleSettingsFragment) {
            val activity = fragment.getBaseActivity()
            if (activity != null && activity.mainEvent != null && !activity.mainEvent!!.isReadOnly) {
                if (fragment.keyGroups.any { it.title.isNullOrEmpty() }) {
                    AlertBuilder(fragment.getBaseActivity()!!).apply {
                        negativeText = fragment.getString(android.R.string.ok)
                        title = fragment.getString(R.string.title_required)
                        create().show()
                    }
                } else {
                    val applicationContext = fragment.getBaseActivity()?.applicationContext
                    // Resets the result flag first, so a failure from an earlier attempt does not
                    // carry over.
                    fragment.saveSucceeded = true
                    fragment.getBaseActivity()?.showProgress()
                    // Runs on the main dispatcher, so the progress, toast and finish calls inside
                    // `saveKeyPeople` happen on the UI thread. The network work switches to IO
                    // itself.
                    GlobalScope.launch(Dispatchers.Main) {
                        fragment.saveKeyPeople(applicationContext)
                    }
                }
            } else {
                fragment.getBaseActivity()?.showReadOnlyMessage()
            }
        }
    }

    private suspend fun saveKeyPeople(appContext: Context?) {
        // The section title and visibility update runs alongside the group requests and is awaited
        // last.
        val commonSend = GlobalScope.async(Dispatchers.IO) {
            sectionModifyAsync()
        }
        val sendJobs = arrayListOf<Deferred<Unit>>()
        // An id of 0 marks a group not yet on the server, so it is added; otherwise it is modified
        // with its list index as its position. For example, [new group, group id 7] gives one add
        // and one modify with position 1.
        keyGroups.forEachIndexed { index, keyGroup ->
            if (keyGroup.id == 0) {
                sendJobs.add(GlobalScope.async(Dispatchers.IO) { sendAddAsync(keyGroup) })
            } else {
                sendJobs.add(GlobalScope.async(Dispatchers.IO) { sendModifyAsync(keyGroup, index) })
            }
            // Spaces out each request launch by 50 ms, so requests start in list order.
            delay(50)
        }
        removedGroups.forEach { keyGroup ->
            if (keyGroup.id > 0) {
                sendJobs.add(GlobalScope.async(Dispatchers.IO) { sendRemoveAsync(keyGroup) })
            }
        }
        // Waits until every add, modify and delete request has finished before reloading.
        sendJobs.forEach { it.await() }
        sendJobs.forEach { it.await() }
        commonSend.await()

        // Reloads sections and key people from the network, so observers see the server's state
        // after the writes.
        SectionsRepository.loadFromNet()
        KeyPeopleRepository.loadFromNet()
        getBaseActivity()?.hideProgress()
        // Closes the screen only if every request succeeded. Otherwise it stays open, with the
        // edits in place, and shows a short network-error toast.
        if (saveSucceeded) {
            getBaseActivity()?.finishWithProgressHidden()
        } else {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun sectionModifyAsync() {
        try {
            // A response status of 1 counts as success; any other status or any exception marks
            // the save as failed.
            val response = MainApp.requireInstance().network.sectionModifyAsync2(
                UsersRepository.email, sectionId, menuSection.sectionId,
                if (binding.showSection.isChecked) 1 else 0, binding.sectionTitle.text
            )
            if (response.status != 1) {
                saveSucceeded = false
            }
        } catch (e: Exception) {
            saveSucceeded = false
        }
    }

    private suspend fun sendAddAsync(keyGroup: KeyGroup) {
        try {
            val response = MainApp.requireInstance().network.keyPeopleAddAsync(
                UsersRepository.email, sectionId,
                menuSection.sectionId, keyGroup.title ?: "",
            )
            if (response.status != 1) {
                saveSucceeded = false
            }
        } catch (e: Exception) {
            saveSucceeded = false
        }
    }

    private suspend fun sendModifyAsync(keyGroup: KeyGroup, position: Int) {
        try {
            val response = MainApp.requireInstance().network.keyPeopleModifyAsync(
                UsersRepository.email, sectionId, menuSection.sectionId,
                keyGroup.id, keyGroup.title, position,
            )
            if (response.status != 1) {
                saveSucceeded = false
            }
        } catch (e: Exception) {
            saveSucceeded = false
        }
    }

    private suspend fun sendRemoveAsync(keyGroup: KeyGroup) {
        try {
            val response = MainApp.requireInstance().network.keyPeopleDeleteAsync(
                UsersRepository.email, sectionId, menuSection.sectionId,
                keyGroup.id
            )
            if (response.status != 1) {
                saveSucceeded = false
            }
        } catch (e: Exception) {
            saveSucceeded = false
        }
    }
}
