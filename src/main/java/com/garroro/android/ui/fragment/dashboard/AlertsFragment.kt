/*
 * Shows a dashboard screen with two sections, a list of pending requests and a
 * notification-preferences panel, switched by a two-button sub-section control. onCreateView
 * inflates the binding, wires the section switch and builds the request list, whose rows come from
 * observing stored notifications. Accepting or denying a row posts the answer on an IO coroutine,
 * then deletes that row and refreshes guest stats. onBaseActivityReady copies the activity's user,
 * fills the switches and seek bar from it, and only then attaches listeners that edit the copy;
 * the save action sends the copy's notification settings and on success finishes the activity.
 * Both network paths refuse to start while the main event is missing or read-only.
 */
package com.garroro.android.ui.fragment.dashboard

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.RequestAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.enums.YorN
import app.databinding.PlayerSettingsBinding as FragmentDashboardAlertsBinding
import com.garroro.android.util.ErrorFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertsFragment : BaseFragment() {

    override fun isPlusOneFragment() = true

    lateinit var binding: FragmentDashboardAlertsBinding
    lateinit var adapter: RequestAdapter
    lateinit var user: User

    override fun getToolbarBackground(): Int? {
        // context!! throws if the fragment is not attached when the toolbar colour is requested.
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun getActionClickListener(): View.OnClickListener = View.OnClickListener {
        // Changes are only allowed while the event is not read-only
        val baseActivity = this.baseActivity
        val event = baseActivity?.mainEvent
        // A null activity, a null main event and a read-only event all stop here; the message is
        // skipped when the activity itself is null.
        if (baseActivity == null || event == null || event.isReadOnly) {
            this.baseActivity?.showReadOnlyMessage()
            return@OnClickListener
        }
        // The application context is captured before launching, so the toasts below do not depend
        // on the fragment, which may be gone when the coroutine resumes.
        val appContext = this.baseActivity?.applicationContext
        // GlobalScope is not cancelled with the fragment, so a request in flight runs to the end
        // even after the screen closes.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Booleans are sent as YorN flags, e.g. notifyEnabled true sends YorN.Y;
                // notifyDeliver goes out as its string, one of "push", "email" or "both" once the
                // seek bar has been moved.
                val response = MainApp.requireInstance().network.notifySettingsModifyAsync(
                    UsersRepository.email,
                    user!!.id,
                    if (user!!.notifyEnabled) YorN.Y else YorN.N,
                    user!!.notifyDeliver,
                    if (user!!.notifyEmailAssistant) YorN.Y else YorN.N,
                    if (user!!.notifyEmailDigest) YorN.Y else YorN.N
                )
                // A failed response and a thrown exception both end in the same generic
                // network_error toast.
                if (!response.isSucceed) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                    }
                    return@launch
                }
                MainApp.requireInstance().database.usersDao().deleteUser(user!!)
                withContext(Dispatchers.Main) {
                    this@AlertsFragment.baseActivity?.finishWithProgressHidden()
                }
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onBaseActivityReady(baseActivity: BaseActivity, state: Int) {
        // A new User is built field by field from the activity's user, so the switches and seek
        // bar change this object and the activity's user stays as it was.
        user = User(
            baseActivity.user.id,
            baseActivity.user.firstName,
            baseActivity.user.lastName,
            baseActivity.user.email,
            baseActivity.user.roleId,
            baseActivity.user.lang,
            baseActivity.user.timezone,
            baseActivity.user.accountStatus,
            baseActivity.user.membership,
            baseActivity.user.permissions,
            baseActivity.user.notifyEnabled,
            baseActivity.user.notifyDeliver,
            baseActivity.user.notifyEmailAssistant,
            baseActivity.user.notifyEmailDigest,
            baseActivity.user.createTime,
            baseActivity.user.mTime,
            baseActivity.user.lastLogin,
            baseActivity.user.adminType,
            baseActivity.user.currentAdmin
        )
        // Reading the lateinit binding throws if onCreateView has not assigned it yet.
        val binding = binding
        binding.notificationsSwitch.isChecked = user!!.notifyEnabled
        // Any stored value other than "push" or "email" maps to position 2; e.g. "both" gives 2,
        // and so does an unexpected value.
        val mode = when (user!!.notifyDeliver) {
            "push" -> 0
            "email" -> 1
            else -> 2
        }
        // Initial values are set before any listener is attached, so filling the controls neither
        // shows the save action nor rewrites the user.
        binding.deliverViaSeekBar.progress = mode
        binding.dailyDigestSwitch.isChecked = user!!.notifyEmailDigest
        binding.notificationsSwitch.setOnCheckedChangeListener(
            DashboardCheckedListener(this, 1)
        )
        binding.dailyDigestSwitch.setOnCheckedChangeListener(
            SettingsToggleListener(this, 1)
        )
        binding.deliverViaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so any later progress change, including a programmatic
                // one, shows the save action.
                showSaveAction()
                // Inverse of the mapping above: 0 becomes "push", 1 becomes "email", anything else
                // becomes "both".
                user!!.notifyDeliver = when (progress) {
                    0 -> "push"
                    1 -> "email"
                    else -> "both"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Инициализация байндинга
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_alerts, container, false)
        // The base implementation's return value is not used; binding.root is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState)

        // Инициализация элементов
        val context = context!!
        val binding = binding
        binding.subSection.applyCutoutTopMargin()
        binding.subSection.refreshTextColors()
        binding.subSection.setTextFont(ResourcesCompat.getFont(context, R.font.admin_font))
        binding.subSection.setTextLeft(R.string.activity)
        binding.subSection.setTextRight(R.string.preferences)
        // Position 0 shows the requests list and 1 shows the notifications panel; any other
        // position leaves both visibilities unchanged.
        binding.subSection.setOnClickListener { position ->
            when (position) {
                0 -> {
                    binding.requestsLayout.visibility = View.VISIBLE
                    binding.notificationsLayout.visibility = View.GONE
                }
                1 -> {
                    binding.requestsLayout.visibility = View.GONE
                    binding.notificationsLayout.visibility = View.VISIBLE
                }
            }
        }
        // Index 1 is the one the listener above maps to the notifications panel.
        binding.subSection.setSelectedButton(1)
        binding.notificationsMore.apply {
            // OR-ing the flag adds the underline while keeping the paint flags already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(
                ClickActionListener(
                    this@AlertsFragment,
                    1
                )
            )
        }

        val layoutManager = LinearLayoutManager(baseActivity)
        binding.requestsList.layoutManager = layoutManager
        // The adapter starts with an empty list; rows arrive through the observer attached below.
        adapter = RequestAdapter(listOf(), object : RequestAdapter.RequestActionListener {
            override fun onRequestAction(id: Int, isAccepted: Boolean) {
                // Changes are only allowed while the event is not read-only
                val baseActivity = this@AlertsFragment.baseActivity
                val event = baseActivity?.mainEvent
                if (baseActivity == null || event == null || event.isReadOnly) {
                    this@AlertsFragment.baseActivity?.showReadOnlyMessage()
                    return
                }
                val appContext = this@AlertsFragment.baseActivity?.applicationContext
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // isAccepted chooses the answer string, "accept" or "deny", sent for the
                        // request id.
                        val response = MainApp.requireInstance().network.adminNotifyAnswerAsync(
                            UsersRepository.email,
                            id,
                            if (isAccepted) "accept" else "deny"
                        )
                        if (!response.isSucceed) {
                            withContext(Dispatchers.Main) {
                                // Here the server's own errors are formatted into the toast,
                                // unlike the generic message in the catch.
                                Toast.makeText(appContext, ErrorFormatter.format(response.errors), Toast.LENGTH_LONG)
                                    .show()
                            }
                            return@launch
                        }
                        // Deleting the local row by id lets the observed notifications list drop
                        // it; guest stats are then reloaded from the network.
                        MainApp.requireInstance().database.notificationsDao().deleteById(id)
                        GuestsStatRepository.loadFromNet()
                    } catch (exception: Exception) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
        binding.requestsList.adapter = adapter
        val requests = MainApp.requireInstance().database.notificationsDao()
            .observeAll()
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed,
        // even if the fragment itself lives on.
        requests.observe(viewLifecycleOwner, DashboardChangeObserver2(0, binding, this))

        // Логирование
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-alerts",
            "User opens alerts screen!"
        )
        return binding.root
    }

    /** The save action's listener, for callers that run the save directly. */
    fun onSaveClick(): View.OnClickListener = getActionClickListener()
}
