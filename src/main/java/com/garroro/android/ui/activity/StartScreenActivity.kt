/*
 * Splash screen that decides when to move on to BaseActivity, showing gyroscope-driven confetti on
 * most flavors and keeping any deep link to pass along. onCreate captures the deep link, starts a
 * five-second timeout and observes UsersRepository; each users emission runs subscribeUser on the
 * IO dispatcher. subscribeUser either reuses a stored current event (reports ready and opens
 * BaseActivity) or downloads the event, theme and fonts into the database and then loads the user.
 * The timeout and every failure path share the finished and loaded flags, so that
 * listener.onFailed is reported at most once and never after a stored event was found. All
 * coroutines run under one Job that onDestroy cancels.
 */
package com.garroro.android.ui.activity

import android.app.ActionBar
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.ConfettiBindingBase
import app.ui.AlertBuilder
import app.model.CurrentTheme
import com.garroro.android.control.session.SessionPrefs

import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.enableImmersiveMode
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.datalayer.network.query.EventInfo
import com.garroro.datalayer.network.query.ThemeInfo

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own CoroutineScope on the main dispatcher, so a plain launch runs on the UI thread
 * and dies with the job.
 */
open class StartScreenActivity : PermissionsActivity(), CoroutineScope {

    /**
     * Set from the "notification_view" extra or from a matching VIEW URI; the VIEW check runs
     * later and so wins when both are present.
     */
    private var deepLink: Uri? = null

    /**
     * Created first thing in onCreate; reading coroutineContext before that throws because the
     * property is still uninitialized.
     */
    private lateinit var job: Job
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    /**
     * Clearing the task drops this screen from the back stack; deepLink travels as the intent data
     * and is null when no link was found.
     */
    fun openBaseActivity() {
        val intent = Intent(this, BaseActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.data = deepLink
        startActivity(intent)
        overridePendingTransition(R.anim.ac_fade_in_animation, R.anim.ac_fade_out_animation)

    }

    fun hideProgress() {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.overlay.visibility = View.GONE
        binding.progressCenter.visibility = View.GONE
    }

    /**
     * Keeps the screen on for as long as the overlay is visible; hideProgress removes the flag
     * again.
     */
    fun showProgress() {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.overlay.visibility = View.VISIBLE
        // Swallow clicks while the overlay is shown
        binding.overlay.setOnClickListener { }
        binding.progressCenter.visibility = View.VISIBLE
    }

    /**
     * The message is shown as the dialog title, with a single OK button.
     */
    fun showMessageDialog(message: String) {
        val builder = AlertBuilder(this)
        builder.title = message
        builder.negativeText = getString(android.R.string.ok)
        builder.create().show()
    }

    companion object {
        val defaultValue = 0

        /**
         * Called whenever UsersRepository reports RepoStatus.ERROR.
         */
        fun showNetworkError(activity: StartScreenActivity) {
            val message = activity.getString(R.string.network_error)
            activity.showMessageDialog(message)
        }
    }
    private lateinit var binding: ConfettiBindingBase
    /**
     * Both stay null for flavor type 1, so the safe calls in onResume and onPause then do nothing.
     */
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    var sensorEnabled = false

    /**
     * onReady fires when a stored event is found; onFailed fires on timeout or on any download
     * failure.
     */
    interface ReadyListener {
        fun onFailed()
        fun onReady()
    }
    var listener: ReadyListener? = null
    /**
     * finished is set by whichever failure comes first and blocks later ones; loaded marks the
     * stored-event path so the timeout stays silent.
     */
    var finished = false
    var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        job = Job()
        // Window flags and requestFeature must come before super.onCreate and setContentView,
        // because requesting a feature after content is added throws.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start)

        // Flavor type 1 hides the confetti and skips the gyroscope setup entirely.
        if (AppConstants.flavorType != 1) {
            binding.confetti.visibility = View.VISIBLE
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        } else {
            binding.confetti.visibility = View.GONE
        }
        val appTracker = FirebaseCrashlytics.getInstance()
        val density = resources.displayMetrics.densityDpi
        // Screen density is attached to crash reports as a custom key.
        appTracker.setCustomKey("KEY_DPI", density)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val destinationListener =
            NavController.OnDestinationChangedListener { _, _, _ -> }
        navController.addOnDestinationChangedListener(destinationListener)

        if (actionBar != null) {
            val actionBar: ActionBar? = getActionBar()
            actionBar?.hide()
        }
        MainApp.requireInstance()
        val action = intent.action
        val dataString = intent.dataString
        val extras = intent.extras
        var goToInvitations = false
        val notification = extras?.getString("notification_view")
        if (!notification.isNullOrEmpty()) {
            // An extra such as "gallery" becomes the relative URI "/gallery".
            deepLink = Uri.parse("/$notification")

        }
        if (Intent.ACTION_VIEW == action && dataString != null) {
            val deepLinkPattern = ".*(/home|/guestlist|/gallery|/profile|/rsvp|/activity)".toRegex()
            if (deepLinkPattern.containsMatchIn(dataString)) {
                deepLink = Uri.parse(dataString)
            }
        }


        UsersRepository.status.observe(this) { status ->
            if (status == RepoStatus.ERROR) {
                showNetworkError(this)
            }
        }
        UsersRepository.observeUsers().observe(this) {
            // Every emission starts a new subscribeUser run; the database and network work happens
            // off the main thread.
            launch(Dispatchers.IO) {
                subscribeUser()
            }
        }

        intent?.let {
            val extras = it.extras
            // Missing extras or a missing key default to false.
            goToInvitations = extras?.getBoolean("go_to_invitations") ?: false
        }

        if (goToInvitations) {
            // A failed navigation is ignored and the start destination stays shown.
            try {
                navController.navigate(R.id.action_startFragment_to_accountDashboardFragment, null, null)
            } catch (ex: Exception) {

            }
        }
        // Posted so that immersive mode is applied once the root view is attached.
        binding.rootLayout.post { enableImmersiveMode() }
        // Give up waiting for the event data after five seconds
        launch {
            // Runs on Main, so it reads the flags on the same thread that the failure paths write
            // them; cancelling the job in onDestroy stops it early.
            delay(5000)
            if (isActive) {
                if (!finished && !loaded) {
                    finished = true
                    listener?.onFailed()
                }
            }
        }
    }


    override fun onDestroy() {
        // Cancels the timeout and any running subscribeUser before the activity is torn down.
        job.cancel()
        super.onDestroy()
    }

    override fun onNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        return navController.navigateUp()
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(sensorListener)

    }
    override fun onResume() {
        super.onResume()
        enableImmersiveMode()
        // Registered in onResume and unregistered in onPause; 2 is the value of
        // SensorManager.SENSOR_DELAY_UI.
        sensorManager?.registerListener(sensorListener, sensor, 2)

    }

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null) {
                binding.confetti.apply {
                    // The gyroscope's y-axis rotation rate drives the sideways drift, and its
                    // x-axis rate drives the fall speed.
                    windX = event.values[1]
                    gravity = event.values[0]
                }
            }
        }

        override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}
    }

    suspend fun subscribeUser() {
        // A stored current event takes the fast path in the else branch; otherwise the event is
        // downloaded from the stored event code.
        if (MainApp.requireInstance().database.eventsDao().getCurrentEvent() == null) {
            try {
                val networkAPI = MainApp.requireInstance().network
                // A missing result or event makes the !! throw, and the catch below turns that
                // into onFailed.
                val eventId = networkAPI.getInfoByCodeAsync(SessionPrefs.getInstance().pref
                    .getString("com.garroro.android.control.session.event_id", null)).result!!.event!!.id

                val eventInfoResponse = networkAPI.eventInfoAsync(
                    eventId, 1
                )
                val event =
                    (eventInfoResponse.result as EventInfo?)?.event
                val themeId =
                    (eventInfoResponse.result as EventInfo?)?.event?.theme_id
                val fontPackage = (eventInfoResponse.result as EventInfo?)
                    ?.event
                    ?.theme_font_package
                val networkAPI1 = MainApp.requireInstance().network
                val themeInfoResponse = networkAPI1
                    .themeInfoAsync(themeId!!, fontPackage)
                val themeInfo =
                    themeInfoResponse.result as ThemeInfo?
                var eventError = false
                // Both the event and the theme are required; if either is missing, nothing is
                // written to the database.
                if (event == null || themeInfo == null) {
                    eventError = true
                }
                if (eventError) {
                    withContext(Dispatchers.Main) {
                        if (!finished) {
                            finished = true
                            listener?.onFailed()
                        }
                    }
                    return
                } else {

                    // The event is stored first, then the theme, then the fonts keyed by the
                    // event's id.
                    val mainEvent: MainEvent = event!!.toMainEvent()
                    MainApp.requireInstance().database
                            .eventsDao()
                            .setCurrentEvent(mainEvent)
                    val currentTheme: CurrentTheme =
                            themeInfo!!.toCurrentTheme()
                    MainApp.requireInstance().database.currentThemeDao().updateTheme(
                        currentTheme)
                    val fonts = themeInfo.extractFonts(event.id)
                    MainApp.requireInstance().database.currentThemeDao().updateFonts(
                            event.id,
                            fonts)
                }
                withContext(Dispatchers.Main) {
                    // This branch saves the event code and loads the user, but it neither calls
                    // onReady nor opens BaseActivity itself.
                    SessionPrefs.getInstance().setEventCode(event.code)
                    val token = SessionPrefs.getInstance().getToken()
                    UsersRepository.loadUser(SessionPrefs.getInstance().getUserId(), token)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (!finished) {
                        finished = true
                        listener?.onFailed()
                    }
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                // Setting loaded keeps the five-second timeout from reporting a failure after this
                // point.
                loaded = true
                listener?.onReady()
                val token = SessionPrefs.getInstance().getToken()
                UsersRepository.loadUser(SessionPrefs.getInstance().getUserId(), token)
                openBaseActivity()
            }
        }
    }

}
