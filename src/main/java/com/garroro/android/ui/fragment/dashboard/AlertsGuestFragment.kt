/*
 * Shows the signed-in user's name and initial with one notification switch, and sends the switch's
 * value to the guest notify-settings call. When the base activity is ready, the fragment styles
 * the header from the activity's user and font list, then wires the switch. Both a switch change
 * and the toolbar action set user.isNotifyEnabled and then run onSaveClick. The save runs in
 * lifecycleScope: on success it deletes the local user row on the IO dispatcher and finishes the
 * activity, and on failure it shows a toast. Binding is created in onCreateView and must exist
 * before onBaseActivityReady touches it.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.YorN
import com.google.gson.JsonSyntaxException
import app.databinding.ToggleRowBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.garroro.android.util.ErrorFormatter

class AlertsGuestFragment : BaseFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }
    lateinit var binding: ToggleRowBinding
    /**
     * Set from the activity in onBaseActivityReady and replaced by each non-null repository
     * emission, so a save sends whichever value arrived last.
     */
    lateinit var user: User

    override fun onBaseActivityReady(activity: BaseActivity, position: Int) {
        val userName = getString(
            R.string.format_names, activity.user.firstName, activity.user.lastName
        )
        // first() throws NoSuchElementException when no guest entry has the TITLE2 type.
        val title = activity.guests.first { it.type == FontTypes.TITLE2.type }
        binding.descriptionText.setFont(title)
        val color = ContextCompat.getColor(activity, R.color.admin_section_color)
        binding.descriptionText.setTextColor(color)
        binding.descriptionText.setText(userName)
        // First letter of the name shown as the title initial
        ("$userName ".uppercase(Locale.getDefault()).subSequence(0, 1)).also { binding.titleText.setText(it) }
        // The switch is set before its listener is attached below, so this initial value does not
        // trigger a save.
        user = activity.user.also { binding.toggleSwitch.isChecked = it.isNotifyEnabled }

        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            user.isNotifyEnabled = isChecked
            onSaveClick(requireContext())
        }
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getToolbarBackground(): Int = ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun isPlusOneFragment(): Boolean = true

    /**
     * Reads the switch state directly rather than relying on the change listener.
     */
    override fun getActionClickListener() = View.OnClickListener {
        user.isNotifyEnabled = binding.toggleSwitch.isChecked
        onSaveClick(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dashboard_alerts_guest, container, false
        )
        super.onCreateView(inflater, container, savedInstanceState)

        // Scoped to the view lifecycle, and null emissions leave the current user unchanged.
        UsersRepository.observeUsers().observe(viewLifecycleOwner) { security ->
            if (security != null) user = security
        }

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard, "dashboard-alert-guest",
            "User opens guests alert screen!"
        )
        return binding.root
    }

    private fun onSaveClick(appContext: Context) {
        lifecycleScope.launch {
            try {
                val result = MainApp.requireInstance().network.guestNotifySettingsAsync(
                    UsersRepository.email, "update", if (user.isNotifyEnabled) {
                        YorN.Y
                    } else {
                        YorN.N
                    }
                )
                // On failure the local row is kept and the screen stays open.
                if (!result.isSucceed) {
                    Toast.makeText(appContext, ErrorFormatter.format(result.errors), Toast.LENGTH_LONG).show()
                    return@launch
                }
                // The DAO delete runs off the main thread.
                withContext(Dispatchers.IO) {
                    val dataBase = MainApp.requireInstance().database
                    dataBase.usersDao().deleteUser(user)
                }
                (baseActivity)?.finishWithProgressHidden()
            } catch (e: JsonSyntaxException) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The save of the dashboard action (DashboardActionClickListener kind 1); nothing is sent
     * without an application context.
     */
    fun saveAlerts(appContext: Context?) {
        // A null context returns early without saving.
        onSaveClick(appContext ?: return)
    }
}
