/*
 * Shows the guest statistics dashboard for the current event and starts the contact import and
 * guest update calls. onCreateView inflates the binding and feeds it to two observers: one on the
 * local database's applicable guests and one on the repository's login stats. It also hands each
 * tappable view a listener object with a numeric code. onBaseActivityReady and PlusOneCallback
 * both use the binding, so they need onCreateView to have run first. When the contacts permission
 * is granted, the fragment opens the import screen, and sendImport posts the picked guests and
 * then reloads the stats.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.guestsToJson
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.ItemListViewModel
import com.garroro.android.ui.viewmodels.PhotoViewModel
import com.garroro.android.ui.viewmodels.ProfileViewModel
import app.databinding.ProfileFormBinding2
import app.model.Guest
import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GuestsStatFragment : BaseFragment() {


    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileFormBinding2

    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same items;
     * onDestroy empties it.
     */
    lateinit var importViewModel: ItemListViewModel

    var isFirst = true
    // Set once the picked contacts have been checked against the guest list, so the import (or
    // the duplicate prompt) happens only once per fragment.
    var guestsImported = false

    override fun getToolbarBackground(): Int? {
        // Throws if the fragment is not attached to a context.
        return ContextCompat.getColor(context!!, R.color.dashboard_guests_on_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            importViewModel = ViewModelProvider(it).get(ItemListViewModel::class.java)
            // Observed with the fragment itself as owner, so it keeps running after the view is
            // destroyed until the fragment is.
            importViewModel.items.observe(this, LiveDataObserverDispatcher(this, 4))
        }
    }

    override fun onBaseActivityReady(activity: BaseActivity, partsCount: Int) {
        val c = activity.guestStats.accentColor
        // A single-state list, so the avatar gets the accent colour in every state.
        val color = ColorStateList.valueOf(c)

        binding.avatarImage.backgroundTintList = color
        binding.avatarImage.refreshDrawableState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding exists before super.onCreateView runs, and its root is what this method
        // returns; the super result is ignored.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dashboard_guests_stat, container, false, null)

        super.onCreateView(inflater, container, savedInstanceState)
        // Fragment-scoped, unlike the PhotoViewModel below, which is shared through the activity.
        val contactsImportViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        val vm = ViewModelProvider(baseActivity!!).get(PhotoViewModel::class.java)
        // Drop any media picked on a previous screen
        vm.bitmap = null
        vm.source = null


        binding.tagText.applyCutoutTopMargin()

        val db = MainApp.requireInstance().database
        // Tied to the view lifecycle, so the observer detaches when the view is destroyed.
        db.guestsDao().applicableGuests.observe(viewLifecycleOwner, CountAndThemesObserver(DEFAULT_CODE, binding, this, contactsImportViewModel))

        // Placeholder count of 0 until loginStatsLiveData emits.
        binding.titleText.text = getString(R.string.count_logged_in, 0)
        GuestsStatRepository.loginStatsLiveData.observe(viewLifecycleOwner, DashboardChangeObserver2(1, this, binding))
        // Starts from the event's default plus-ones; PlusOneCallback later replaces this text.
        binding.noteText.text = baseActivity!!.mainEvent.defaultPlusOne.toString()

        // The second argument is the code given to each listener; one listener class serves
        // several views with different codes.
        binding.divider5.setOnClickListener (GuestsStatDefaultClickListener(this, 1))
        binding.arrowImage.setOnClickListener (GuestsStatNavClickListener(this, 2))
        binding.editButton.setOnClickListener (GuestsStatDefaultClickListener(this, 0))
        binding.noteText.setOnClickListener (GuestsStatClickListener(this, 1))
        binding.actionText.setOnClickListener (GuestsStatSecondClickListener(this, 0))
        binding.closeImage.setOnClickListener (GuestsStatClickListener3(this, 0))
        binding.checkImage.setOnClickListener (GuestsStatClickListener(this, 2))
        binding.avatarImage.setOnClickListener (GuestsStatNavClickListener(this, 1))
        binding.divider1.setOnClickListener (GuestsStatNavClickListener(this, 0))
        binding.deleteButton.setOnClickListener (GuestsStatTabClickListener(this, 1))
        binding.badgeImage.setOnClickListener (GuestsStatTabClickListener(this, 0))
        binding.photoImage.setOnClickListener (GuestsStatClickListener4(this, 0))
        binding.statusImage.setOnClickListener (GuestsStatClickListener4(this, 1))
        binding.divider3.setOnClickListener (GuestsStatClickListener(this, 0))
        binding.divider6.setOnClickListener (GuestsStatClickListener2(this, 1))
        binding.divider4.setOnClickListener(GuestsStatSecondClickListener(this, 1))
        binding.countText.setOnClickListener (GuestsStatClickListener2(this, 0))
        binding.divider2.setOnClickListener (GuestsStatClickListener3(this, 1))
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_dashboard, "dashboard-guests-stat", "User opens guests stat screen!")
        return binding.root
    }

    override fun onDestroy() {
        // Clears the activity-shared list so the next screen does not get this fragment's leftover
        // import items.
        importViewModel.setItems(listOf())
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty result array means the request was interrupted, and nothing happens.
        if (grantResults.isEmpty()) return

        // Only the first grant result is checked.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findNavController().navigate(ActionGuestsStatFragmentToContactsImportFragment(true))
        } else {
            Toast.makeText(context, R.string.error_access_contacts_deny, Toast.LENGTH_LONG).show()
        }
    }

    fun openGuestsFragment(code: Int) {
        // Runs in the view's lifecycle scope, so a pending navigation is cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            findNavController().navigate(R.id.action_guestsStatFragment_to_guestsAllFragment)
        }

    }

    fun sendImport(guests: List<Guest>) {
        val c = baseActivity
        // The application context is captured up front so the error toasts still work if the
        // activity goes away during the request.
        val appContext = c?.applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // If the fragment has been detached, baseActivity!! throws here, and the catch
                // below shows the same network-error toast.
                val res = MainApp.requireInstance().network.guestsModifyAsync2(UsersRepository.email, baseActivity!!.mainEvent.id, guestsToJson(guests))

                // A status of 1 counts as success; any other value shows the network-error toast.
                if (res.status == 1) {
                    // Refreshing the stats makes loginStatsLiveData emit again and updates the
                    // count text.
                    GuestsStatRepository.loadFromNet()
                    // Read again after the request because the fragment may have been detached
                    // while waiting.
                    val c = baseActivity
                    if (c != null) {
                        val builder = AlertBuilder(c)
                        builder.run {
                            negativeText = c.getString(android.R.string.ok)
                            // The plural is picked and filled with the same count; for example, 3
                            // guests gives the "other" form with 3.
                            title = c.resources.getQuantityString(R.plurals.contacts_imported, guests.size, guests.size)
                        }
                        builder.create().show()
                    }
                } else {
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                }

            } catch (e: java.lang.Exception) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
