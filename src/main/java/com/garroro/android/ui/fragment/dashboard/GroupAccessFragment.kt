/*
 * Shows which sub-events a guest group may enter and lets the user change that selection and the
 * group's plus-ones count, then saves both to the server. The group id comes from the fragment
 * arguments. Two database LiveData streams feed the list: the group's sub-events and its stored
 * access rows. Whichever of them arrives second builds the adapter. The adapter reports selection
 * changes through GroupAccessListener into accessList, and the toolbar action sends accessList,
 * groupId and count as one JSON request. A successful save reloads guest statistics and closes the
 * screen, while a failure only shows a toast.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.adapter.dashboard.GuestAccessAdapter
import com.garroro.android.ui.adapter.dashboard.GroupAccessAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.util.JSONCreator
import com.google.gson.JsonObject
import app.databinding.GroupAccessBinding
import app.model.GroupAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GroupAccessFragment : BaseFragment() {

    private lateinit var binding: GroupAccessBinding
    /**
     * Holds the last adapter built by one of the observers. The empty placeholder set first is
     * never stored here.
     */
    var adapter: GroupAccessAdapter? = null

    var groupId = DEFAULT_GROUP_ID
    /**
     * Sub-event ids granted to the group. Each access load resets it to the stored rows, and after
     * that the adapter's selection replaces it as the user edits. This is the list that gets
     * saved.
     */
    private var accessList: List<Int> = emptyList()
    /** The stored access rows of the group, as last loaded; each load rebuilds the list from them. */
    var access: List<GroupAccess> = emptyList()
    var plusOnes: Int = 0
    /**
     * Plus-ones value sent with the save request. It is set through showPlusOnes.
     */
    var count: Int = 0

    override fun isPlusOneFragment() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_group_access, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        // Set group id
        arguments?.let {
            it.classLoader = GroupAccessFragmentArgs::class.java.classLoader
            // The arguments may be absent, in which case groupId stays DEFAULT_GROUP_ID. If they
            // are present, they must carry groupId, or the view cannot be created.
            if (!it.containsKey("groupId")) {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            groupId = it.getInt("groupId")
        }

        val binding = this.binding
        binding.title.applyCutoutTopMargin()

        // Init list
        val layoutManager = LinearLayoutManager(baseActivity)
        val recyclerView = binding.subEventList
        recyclerView.layoutManager = layoutManager
        // Placeholder without a listener, so the list has an adapter before either data stream
        // emits.
        recyclerView.adapter = GroupAccessAdapter(emptyList(), emptyList(), null)

        // Showing subEvents list
        val subEventsData = MainApp.requireInstance().database
            .guestsDao()
            .observeSubEvents(groupId)
        subEventsData
            .observe(viewLifecycleOwner) { subEvents ->
                adapter = GroupAccessAdapter(subEvents, access, GroupAccessListener(this))
                    .apply { grantedIds.clear(); grantedIds.addAll(accessList) }
                binding.subEventList.adapter = adapter
            }

        MainApp.requireInstance().database
            .guestsDao()
            .observeGroupAccess(groupId)
            .observe(viewLifecycleOwner) { groupAccess ->
                access = groupAccess; accessList = groupAccess.map { it.subEventId }
                // If the sub-events have not arrived yet, nothing is built here. The sub-events
                // observer builds the list with this access once they arrive.
                subEventsData.value?.let { subEvents ->
                    adapter = GroupAccessAdapter(subEvents, access, GroupAccessListener(this))
                    binding.subEventList.adapter = adapter
                }
            }

        // The badge and count are the group's plus-ones, as stored with the group.
        MainApp.requireInstance().database.guestsDao().observeAllGuestChoices()
            .map { groups -> groups.firstOrNull { it?.id == groupId } }
            .observe(viewLifecycleOwner, DashboardObserver4(this, 1))

        // Plus-ones buttons
        binding.minus.setOnClickListener(ClickActionListener(this, 3))
        binding.plus.setOnClickListener(DashboardActionClickListener(this, 3))

        // Analytics
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-guest-group-settings",
            "User opens guest group settings screen!")

        return binding.root
    }

    override fun getActionClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            // If there are some names selected, save them and go back
            if (!accessList.isNullOrEmpty()) {
                // Runs on the main dispatcher, so the toast and activity-finishing calls inside
                // saveGroupAccess happen on the UI thread.
                GlobalScope.launch(Dispatchers.Main) {
                    saveGroupAccess(JSONCreator.accessToDashboardJSON(accessList, groupId, count), baseActivity!!)
                }
            } else {
                // If there aren't any names selected, go back without saving and select nothing
                NavHostFragment.findNavController(this)
                    .popBackStack()
            }
        }
    }

    private val clickActionListener = View.OnClickListener {
        if (!accessList.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.Main) {
                saveGroupAccess(JSONCreator.accessToDashboardJSON(accessList, groupId, count), baseActivity!!)
            }
        }
    }

    class GroupAccessListener(private val fragment: GroupAccessFragment) : GuestAccessAdapter.AccessChangeListener {
        override fun onAccessChanged(id: Int, access: Boolean) {
        }

        override fun onSelectionChanged(accessList: ArrayList<Int>?) {
            // A null selection from the adapter is stored as empty, which makes the toolbar action
            // close the screen without saving.
            fragment.accessList = accessList ?: emptyList()
            fragment.showSaveAction()
        }
    }

    fun updateCount(count: Int) {
        binding.plusText.text = count.toString()
        // Zero gets white, other counts cycle through three colors
        val countColorResId = if (count == 0) {
            R.color.white
        } else {
            // For example, 4 gives 4 % 3 = 1 and group_count_1, 5 gives group_count_2, and 3 or 6
            // give group_count_0. A negative count keeps a negative remainder in Kotlin and also
            // falls to group_count_0.
            when (count % 3) {
                1 -> R.color.group_count_1
                2 -> R.color.group_count_2
                else -> R.color.group_count_0
            }
        }
        // The fragment must be attached here, because context!! throws otherwise.
        binding.plusCount.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, countColorResId))
        binding.plusCount.refreshDrawableState()
    }

    override fun getToolbarBackground() = ContextCompat.getColor(context!!, R.color.rsvp_background)

    /**
     * Sends the JSON for baseActivity's mainEvent under UsersRepository.email, and treats status 1
     * as success. Any other status shows the network error toast through appContext. So does any
     * exception thrown inside the try, including a null baseActivity.
     */
    suspend fun saveGroupAccess(result: JsonObject, appContext: Context) {
        try {
            val response = MainApp.requireInstance().network.groupsModifyAsync(
                UsersRepository.email,
                baseActivity!!.mainEvent.id,
                result.toString())
            if (response.status == 1) {
                GuestsStatRepository.loadFromNet()
                baseActivity?.finishWithProgressHidden()
            } else {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The plus button raises the plus-ones count, which is saved together with the access list,
     * so the save action is shown again.
     */
    fun reloadAccess() {
        showSaveAction()
    }

    /**
     * Keeps count, the value sent on save, in step with the badge that updateCount draws.
     */
    fun showPlusOnes(plusOnes: Int) {
        count = plusOnes
        updateCount(plusOnes)
    }

    companion object {
        /**
         * groupId keeps this value when the fragment has no arguments, and the database streams
         * are then queried with it.
         */
        const val DEFAULT_GROUP_ID = 0
    }
}
