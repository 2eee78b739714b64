/*
 * Runs the app's main screen: a navigation host for the event's screens, a side menu list that can
 * slide over a blurred snapshot of the current screen, a toolbar with one right-hand action, a
 * progress overlay and a set of dialogs. onCreate checks for a stored sign-in token and otherwise
 * hands off to the start screen; it then reads the current event and theme from the database,
 * wires the menu adapter and navigation, and registers LiveData observers that keep the shared
 * fields and load flags current. When onDataLoaded is called, it notifies the registered
 * DataLoadListeners, starts the repository refreshes, sets up push interests and crash keys, and
 * follows any deep link left in the launch intent. binding, navController, viewModel, mainEvent
 * and guestStats are set only inside onCreate, so the helpers that read them must not run before
 * it. Coroutines started through this scope run on the main thread and end with the Job cancelled
 * in onDestroy.
 */
package com.garroro.android.ui.base

import app.ui.adapter.MenuAdapter
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NavUtils
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.hide
import com.garroro.android.enableImmersiveMode
import com.garroro.android.repo.GalleryRepository
import com.garroro.android.repo.GuestBookRepository
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.HotelsRepository
import com.garroro.android.repo.InvitationsRepository
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.repo.NotificationsRepository
import com.garroro.android.repo.RSVPsRepository
import com.garroro.android.repo.RegistryRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.StoriesRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.ThemesRepository
import com.garroro.android.repo.ToastsRepository
import com.garroro.android.repo.TravelRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.repo.WidgetTypesRepository
import com.garroro.android.viewToBitmap
import com.garroro.android.ui.activity.PermissionsActivity
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.adapter.dashboard.RequestAdapter
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.show
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.RepoStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.PushNotificationReceivedListener
import com.pusher.pushnotifications.PushNotifications
import app.databinding.MainListBinding
import hotchemi.android.rate.AppRate
import jp.wasabeef.glide.transformations.BlurTransformation
import app.ui.AlertBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.DataLoadListener
import app.model.CurrentFont
import app.model.CurrentTheme
import app.model.WeddingInvitation
import app.model.Section
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garroro.android.control.session.SessionPrefs as Preferences

/**
 * Extends PermissionsActivity and is its own CoroutineScope, whose context joins the main
 * dispatcher with the Job created in onCreate.
 */
class BaseActivity : PermissionsActivity(), CoroutineScope {
    /**
     * Read synchronously from the database when the activity object is constructed, before
     * onCreate; nothing in this class reassigns it afterwards.
     */
    var user: User = MainApp.requireInstance().database.usersDao().getCurrentUser()
    /**
     * Initial font list read at construction time; the observeFonts observer in onCreate replaces
     * it on every change.
     */
    var guests: List<CurrentFont> = MainApp.requireInstance().database.currentThemeDao().getFonts()
    // These two are read in onCreate once the sign-in check has passed: with no session nothing is stored yet.
    lateinit var mainEvent: MainEvent
    /**
     * Current theme. Its colorAppNav goes into the invitation built by syncInvitation. It is
     * refreshed on each font-list change and in onEventUpdated.
     */
    lateinit var guestStats: CurrentTheme
    /**
     * Receivers of onBaseActivityReady. onDataLoaded calls each with its flag and onEventUpdated
     * calls each with 1. Nothing in this class adds to the list.
     */
    val dataLoadListeners = mutableListOf<DataLoadListener>()
    /**
     * Saved invitations from the favorites DAO. syncInvitation scans them for the current event's
     * id, and the list stays empty until that observer first delivers.
     */
    var sections: List<WeddingInvitation> = emptyList()
    val pendingActions = mutableListOf<Any>()
    var isGuestsLoaded = false
    var isSectionsLoaded = false
    var isEventLoaded = false
    var isUserLoaded = false
    /**
     * Whether the side menu is open over the blurred snapshot. Only setBlurredBackground changes
     * it, and onBackPressed checks it first.
     */
    var isBlurred = false
    /**
     * Sampled from pixel (5, 5) of the first rendered frame, so it stays 0 until that posted
     * sampling runs; setToolbarBackground falls back to it when given null.
     */
    var defaultBackgroundColor: Int = 0
    var currentBackgroundColor: Int = 0
    /**
     * The toolbar icon that showProgress swaps out for a progress drawable; hideProgress puts it
     * back.
     */
    private var savedToolbarDrawable : Drawable? = null
    /**
     * Parent of coroutines launched in this scope. It is created in onCreate before super.onCreate
     * and before the early return for signed-out users, so onDestroy can always cancel it.
     */
    private lateinit var job: Job
    lateinit var binding: MainListBinding
    lateinit var navController: NavController
    lateinit var adapter: MenuAdapter
    /**
     * Holds the selected menu type and the menu background image, and is shared with the screens
     * through ViewModelProvider.
     */
    private lateinit var viewModel: MenuViewModel

    companion object {
        val DEFAULT_FLAG = 0

        /**
         * Lets code that holds only the activity show the shared network-error text in the
         * one-button message dialog.
         */
        fun showNetworkError(activity: BaseActivity) {
            activity.showMessage(activity.getString(R.string.network_error))
        }
    }
    var gestureHelper: GestureDetectorCompat? = null

    /**
     * Strips spaces and hyphens before building the tel: URI, so "555 12-34" becomes
     * "tel:5551234". ACTION_DIAL only opens the dialer with the number filled in; it does not
     * place the call. An empty number does nothing, and when no app can handle the intent a dialog
     * is shown instead.
     */
    fun callPhone(number: String) {
        if (number.isNotEmpty()) {
            val phoneUri = "tel:" + number.replace(" ", "").replace("-", "")
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                AlertBuilder(this).run {
                    subtitle = getString(R.string.phoneCall_impossible_title)
                    title = getString(R.string.phoneCall_impossible_msg)
                    negativeText = getString(android.R.string.ok)
                    create().show()
                }
            }
        }
    }

    /**
     * Three-way switch: false closes the menu, true opens it, and null toggles it. With null and
     * isBlurred true the menu closes; with null and isBlurred false it opens. true opens again
     * even when the menu is already open, taking a fresh snapshot. The constraint change is
     * animated over 300 ms with an accelerate-decelerate curve.
     */
    fun setBlurredBackground(show: Boolean? = null) {
        val transition = AutoTransition()
        transition.setDuration(300L)
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
        if (show == false || (show == null && isBlurred)) {
            val params = binding.recyclerList.layoutParams as ConstraintLayout.LayoutParams
            // In ConstraintLayout 0 is PARENT_ID and -1 is UNSET. Tying the list's top to the
            // parent's bottom places it just below the visible area.
            params.topToBottom = 0
            params.topToTop = -1
            params.bottomToBottom = -1
            binding.recyclerList.layoutParams = params
            isBlurred = false
        } else {
            // Open position: the top and bottom are tied to the parent, so the list fills the root
            // layout.
            val params = binding.recyclerList.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = 0
            params.topToBottom = -1
            params.bottomToBottom = 0
            binding.recyclerList.layoutParams = params
            // Snapshot of the fragment area with its top 100 dp cut off. On a 3x-density screen
            // that is 300 px, so a 1080x2400 snapshot becomes 1080x2100 starting at y = 300. A
            // missing snapshot, a snapshot shorter than the crop, or running out of memory skips
            // only the blurred image; the menu still opens.
            try {
                val bmp = binding.fragmentFrame.viewToBitmap() ?: throw IllegalStateException("Snapshot unavailable")
                val cropHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    resources.displayMetrics
                ).toInt()
                val cropped = Bitmap.createBitmap(bmp, 0, cropHeight, bmp.width, bmp.height - cropHeight)

                // Reset to the first row so the menu always opens at its top.
                binding.recyclerList.layoutManager?.scrollToPosition(0)

                val requestManager = Glide.with(this)
                val drawable = BitmapDrawable(resources, cropped)
                val requestBuilder = requestManager.asDrawable()
                // Glide blurs the cropped snapshot with radius 20 and sampling 10 and shows the
                // result in emptyIcon behind the menu list.
                requestBuilder
                        .load(drawable)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 10)))
                        .into(binding.emptyIcon)
            } catch (e: OutOfMemoryError) {

            } catch (ex: Exception) {

            }
            // Set even when the snapshot step failed, so the next toggle or Back press closes the
            // menu.
            isBlurred = true
        }
    }

    /**
     * Clears the progress overlay, then runs the base class's back handling, which skips this
     * class's own steps: closing the menu, the save-changes dialog and the return to HOME.
     */
    fun finishWithProgressHidden() {
        hideProgress()
        super.onBackPressed()
    }

    /**
     * The decor view's height minus the navigation bar height, which is the y of the bar's top
     * edge. For example, 2400 - 126 = 2274.
     */
    fun getNavigationOffset(): Int {
        return window.decorView.height - getNavigationBarHeight()
    }

    /**
     * Compares the full display height with the bottom of the window's visible frame. Real 2400
     * and visible bottom 2274 give 126; a frame that reaches the bottom, as when immersive mode
     * hides the bar, gives 0. The visible frame also ends above a showing soft keyboard, so that
     * height is counted as well.
     */
    fun getNavigationBarHeight(): Int {
        val realSize = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(realSize)

        val appUsableSize = Rect()
        window.decorView.getWindowVisibleDisplayFrame(appUsableSize)

        val usableHeight = appUsableSize.bottom
        val realHeight = realSize.heightPixels

        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }

    /**
     * For an editable event with no saved invitation whose weddingId matches the event id, builds
     * an invitation from the event, the user, the theme's nav colour and the repository's session
     * values, and saves it. A read-only event skips straight to the clear.
     */
    fun syncInvitation() {
        // Locale.US keeps the digit parsing independent of the device locale. The formatter uses
        // the default time zone, so a date becomes local midnight in epoch milliseconds.
        val inviteDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        if (!mainEvent.isReadOnly) {
            // check if invite is exist for that
            var isFound = false
            // An invite is added only when no saved invitation belongs to the current event.
            for (section in sections) {
                if (section.weddingId == mainEvent.id) {
                    isFound = true
                    break
                }
            }

            if (!isFound) {
                // Positional arguments in WeddingInvitation's order. An empty or null start date
                // becomes 0, while a date not in yyyy-MM-dd form makes parse throw a
                // ParseException that is not caught here. The admin id is passed only when the
                // user is currentAdmin, and the last value is the creation time.
                val invite = WeddingInvitation(
                        mainEvent.id,
                        mainEvent.imageUrl ?: "",
                        mainEvent.slug,
                        user.email,
                        if (mainEvent.dateStart.isNullOrEmpty()) 0L else inviteDateFormatter.parse(mainEvent.dateStart!!).time,
                        guestStats.colorAppNav,
                        user.id,
                        UsersRepository.email,
                        UsersRepository.userId.toString(),
                        user.currentAdmin,
                        mainEvent.name ?: "",
                        if (user.currentAdmin) user.id else null,
                        System.currentTimeMillis())

                InvitationsRepository.save(invite)
            }
        }
        // Runs for every call, whether or not an invitation was saved and for read-only events as
        // well.
        UsersRepository.clear()
    }

    /**
     * Undoes showProgress. If the centre spinner is visible it is hidden; otherwise the toolbar
     * icon is taken to have been swapped and savedToolbarDrawable is put back. The keep-screen-on
     * flag and the overlay are cleared in either case.
     */
    fun hideProgress() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.headerView.visibility = View.GONE
        if (binding.progressCenter.visibility == View.VISIBLE) {
            binding.progressCenter.visibility = View.GONE
        } else {
            binding.toolbarRight.setImageDrawable(savedToolbarDrawable)
        }
    }

    fun isDataReady(): Boolean {
        // All four flags are set by the observers in onCreate, and isUserLoaded goes back to false
        // whenever the user status leaves SUCCESS.
        return isUserLoaded &&
                isGuestsLoaded &&
                isSectionsLoaded &&
                isEventLoaded
    }

    /**
     * Admins only: lazily creates the shared preferences instance and asks whether a rating is
     * due. Any exception counts as not eligible.
     */
    fun isRatingEligible(): Boolean {
        try {
            if (user.currentAdmin) {
                if (Preferences.instance == null) {
                    Preferences.instance = Preferences()
                }
                if (Preferences.instance!!.isRatingDue()) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * True only for flavor 2 when the event is a demo event.
     */
    fun isDemoMode() = AppConstants.flavorType == 2 && mainEvent.isDemo

    /**
     * Back is handled in priority order. An open menu is closed first. Next, a visible toolbar
     * action means unsaved changes, so a save dialog handled by ActivityBindingCallback is shown.
     * Otherwise the progress overlay is hidden and the navigation back stack decides.
     */
    override fun onBackPressed() {
        if (isBlurred) {
            setBlurredBackground(false)
        } else if (binding.toolbarRightUnder.visibility == View.VISIBLE) {
            AlertBuilder(this).run {
                negativeText = getString(R.string.save)
                title = getString(R.string.save_changes)
                listener = ActivityBindingCallback(this@BaseActivity)
                create().show()
            }
        } else {

            hideProgress()
            // The primary navigation fragment's child manager holds the destinations' back stack.
            // With it empty, a non-HOME menu goes to HOME first: on STORIES, the first Back shows
            // HOME and the second leaves the activity.
            val childFragmentManager = supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            if (childFragmentManager != null && childFragmentManager.backStackEntryCount == 0) {
                // Go back to the home menu before leaving the activity
                if (viewModel.menuType.value != MenuTypes.HOME) viewModel.setMenuType(MenuTypes.HOME)
                else super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Full-screen and the action-bar overlay feature are requested before setContentView,
        // because requestFeature fails once content has been added.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        enableImmersiveMode()
        job = Job()
        super.onCreate(savedInstanceState)
        //Check if not registered
        if(UsersRepository.email.isEmpty()) {
            if (Preferences.instance == null) {
                Preferences.instance = Preferences()
            }
            // With no email in the repository and no stored token, the user is sent to the start
            // screen and onCreate returns before binding, navController or viewModel are set.
            val jwt = Preferences.instance!!.getAccessToken()
            if(jwt.isNullOrEmpty()) {
                val goIntent = Intent(this, StartScreenActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes this activity from the back stack, so Back on
                // the start screen cannot return here.
                goIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(goIntent)
                overridePendingTransition(R.anim.ac_fade_in_animation, R.anim.ac_fade_out_animation)
                finish()
                return
            }
            if (Preferences.instance == null) {
                Preferences.instance = Preferences()
            }
            val token = Preferences.instance!!.getAccessToken()
            if (Preferences.instance == null) {
                Preferences.instance = Preferences()
            }
            // Signs the repository back in with the stored email and token when it holds no email
            // in memory.
            UsersRepository.restoreSession(Preferences.instance!!.getEmail(), token)
        }
        // The !! makes onCreate throw if no current event or theme is stored.
        mainEvent = MainApp.requireInstance().database.eventsDao().getCurrentEvent()!!
        guestStats = MainApp.requireInstance().database.currentThemeDao().getCurrentTheme()!!
        viewModel = ViewModelProvider(this).get(MenuViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base)

        // Consume clicks so they don't reach the views underneath
        binding.fragmentFrame.setOnClickListener { }

        binding.recyclerList.layoutManager = LinearLayoutManager(baseContext)

        // Menu row taps first store a snapshot of the current screen as the menu image and close
        // the menu. Content menus are then switched through the view model, and the other types
        // navigate with global actions. DASHBOARD opens the dashboard for admins and the guest
        // editor with isCurrent = true for everyone else, and SIGN_OUT asks for confirmation
        // through ActivityCallback. Exceptions thrown here, such as from a navigate call, are
        // swallowed.
        adapter = MenuAdapter({ menuType ->
            viewModel.setMenuImage(binding.fragmentFrame.viewToBitmap())
            setBlurredBackground(false)
            try {
                // Each content type maps to the same type in setMenuType; any type not listed does
                // nothing.
                when(menuType) {
                    MenuTypes.HOME -> viewModel.setMenuType(MenuTypes.HOME)
                    MenuTypes.WELCOME -> viewModel.setMenuType(MenuTypes.WELCOME)
                    MenuTypes.STORIES -> viewModel.setMenuType(MenuTypes.STORIES)
                    MenuTypes.EVENTS -> viewModel.setMenuType(MenuTypes.EVENTS)
                    MenuTypes.KEYPPL -> viewModel.setMenuType(MenuTypes.KEYPPL)
                    MenuTypes.TRAVEL -> viewModel.setMenuType(MenuTypes.TRAVEL)
                    MenuTypes.HOTELS -> viewModel.setMenuType(MenuTypes.HOTELS)
                    MenuTypes.RSVP -> viewModel.setMenuType(MenuTypes.RSVP)
                    MenuTypes.REGISTRY -> viewModel.setMenuType(MenuTypes.REGISTRY)
                    MenuTypes.GUESTBOOK -> viewModel.setMenuType(MenuTypes.GUESTBOOK)
                    MenuTypes.TOASTS -> viewModel.setMenuType(MenuTypes.TOASTS)
                    MenuTypes.COUNTDOWN -> viewModel.setMenuType(MenuTypes.COUNTDOWN)

                    MenuTypes.GALLERY -> viewModel.setMenuType(MenuTypes.GALLERY)
                    MenuTypes.DASHBOARD -> {
                        if(user.currentAdmin) {
                            navController.navigate(R.id
                                    .action_global_dashboardFragment, null, null)
                        } else {
                            val args = Bundle()
                            args.putBoolean("isCurrent", true)
                            navController.navigate(R.id
                                    .action_global_guestEditFragment, args, null)
                        }
                    }

                    MenuTypes.SIGN_OUT -> {
                        AlertBuilder(this).apply {
                            negativeText = getString(R.string.yes)
                            title = getString(R.string.sign_out_confirm)
                            listener = ActivityCallback(this@BaseActivity)
                            create().show()
                        }
                    }
                    MenuTypes.RSVP_MANAGER -> {
                        navController.navigate(R.id.action_global_RSVPStatFragment, null, null)
                    }
                    MenuTypes.ALL_SECTIONS -> {
                        navController.navigate(R.id.action_global_sectionsFragment, null, null)
                    }

                    else -> {}
                }
            } catch (ex: Exception) {
            }
        }, object: RequestAdapter.RequestActionListener {
            // For a read-only event any request action only shows the read-only message.
            override fun onRequestAction(position: Int, isAccepted: Boolean) {
                if (mainEvent.isReadOnly) {
                    showReadOnlyMessage()
                } else {
                    val context = applicationContext
                    GlobalScope.launch(Dispatchers.IO) {
                        when {
                            position == -1 -> {
                                false
                            }
                            else -> {
                                false
                            }
                        }
                    }
                }
            }
        })
        binding.recyclerList.adapter = adapter

        // The host fragment must be declared in activity_base; the cast throws if it is missing or
        // is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.my_base_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // NavDestinationListener is told about every destination change from now on.
        navController.addOnDestinationChangedListener(NavDestinationListener(this))

        actionBar?.hide()

        // Keeps sections current for syncInvitation; a null emission becomes an empty list.
        MainApp.requireInstance().database.favoritesDao().observeFavorites().observe(this,
                Observer { sections = it ?: emptyList() })
        // The side menu's rows: the event's sections, built by StoriesObserver kind 0.
        MainApp.requireInstance().database.sectionsDao().getSections().observe(this, StoriesObserver(this, 0))
        // Null emissions keep the previous event; only a real event marks it as loaded.
        MainApp.requireInstance().database.eventsDao().observeEvents().observe(this,
                Observer {
                    if (it != null) {
                        mainEvent = it
                        isEventLoaded = true
                    }
                })
        UsersRepository.status.observe(this, Observer { isUserLoaded = it == RepoStatus.SUCCESS })
        // Any emission, even an empty list, counts as loaded.
        MainApp.requireInstance().database.currentThemeDao().observeFonts().observe(this, Observer {
            isGuestsLoaded = true
            guests = it
            // The theme is re-read synchronously on every font-list change so it matches the new
            // list.
            guestStats = MainApp.requireInstance().database.currentThemeDao().getCurrentTheme()!!
        })

        // The loads that make the data ready: each sets its flag and, once all four are set,
        // calls onDataLoaded, which hands the activity to the screens.
        MainApp.requireInstance().database.eventsDao().observeEvents().observe(this, ObserverRouter(this, 0))
        MainApp.requireInstance().database.currentThemeDao().observeFonts().observe(this, FragmentUpdateObserver(this, 1))
        UsersRepository.observeUsers().observe(this, LiveDataObserverDispatcher(this, 1))

        MainApp.requireInstance().database.eventsDao().observeEvents().removeObservers(this)
        // Each non-null event emission starts a stories load on the IO dispatcher. It runs in
        // GlobalScope, so cancelling this activity's Job does not stop it.
        MainApp.requireInstance().database.eventsDao().observeEvents().observe(this, Observer {
            if (it != null) GlobalScope.launch(Dispatchers.IO) { StoriesRepository.load() }
        })

        // Sample the rendered screen to get the default toolbar background colour
        binding.fragmentFrame.post {
            // Posting defers the sampling until after the first layout, when the view has a size.
            // A null snapshot leaves both colours at 0, and otherwise both get the same pixel.
            binding.fragmentFrame.viewToBitmap()?.apply {
                defaultBackgroundColor = getPixel(5, 5).also {
                    currentBackgroundColor = getPixel(5, 5)
                }
            }
        }

        binding.menuButton.setOnClickListener { setBlurredBackground(null) }

        // Touches are fed to the gesture detector, and returning false lets the click still fire.
        // gestureHelper is assigned below, and the null-safe call covers the gap. A fling that
        // starts on the button closes the menu.
        binding.menuButton.setOnTouchListener { _, event ->
            gestureHelper?.onTouchEvent(event)
            false
        }
        val gestureListener =
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onFling(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                    ): Boolean {
                        setBlurredBackground(false)
                        return true
                    }
                }

        gestureHelper = GestureDetectorCompat(this, gestureListener)

        // Rating prompt for editable events only: no install-day wait, 3 launches and a 3-day
        // remind interval, with a "later" button. monitor() records this launch; this class does
        // not itself show the dialog.
        if (!mainEvent.isReadOnly) {
            AppRate.with(this)
                    .setInstallDays(0)
                    .setLaunchTimes(3)
                    .setRemindInterval(3)
                    .setShowLaterButton(true)
                    .setDebug(false)
                    .monitor()
        }

    }

    /**
     * Stops coroutines launched in this scope. Those started with GlobalScope keep running.
     */
    override fun onDestroy() {
        job.cancel(null)
        super.onDestroy()
    }

    /**
     * Drops Glide's in-memory cache. This callback runs on the main thread, which Glide requires
     * for clearMemory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        val glide = Glide.get(this)
        glide.clearMemory()
    }

    /**
     * Up navigation is delegated to the nav controller, which pops the current destination.
     */
    override fun onNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume, so push messages received while this activity is visible
        // become a local notification built here.
        PushNotifications.setOnMessageReceivedListenerForVisibleActivity(this, object : PushNotificationReceivedListener {
            override fun onMessageReceived(remoteMessage: RemoteMessage) {
                val con: Context = this@BaseActivity
                val notificationManager =
                        con.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel that already exists with the same id has no effect, so
                    // repeating this for each message is harmless.
                    val channel = NotificationChannelCompat.Builder("appy_channel_all", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                            .setName(con.getString(R.string.app_name)).build()
                    NotificationManagerCompat.from(con).createNotificationChannel(channel)
                }
                val bld = NotificationCompat.Builder(con.applicationContext, "appy_channel_all").also {
                    it.setContentTitle(remoteMessage.notification?.title ?: "")
                    it.setContentText(remoteMessage.notification?.body ?: "")
                    it.setColor(ContextCompat.getColor(con.applicationContext,
                            R.color.notification_color))
                    it.setAutoCancel(true)
                    // Flavor 1 uses the alternative white icon; every other flavor uses the
                    // default one.
                    it.setSmallIcon(if (AppConstants.flavorType == 1) {
                        R.drawable.ic_notification_white_alt
                    } else {
                        R.drawable.ic_notification_white
                    })
                }

                val notificationView = remoteMessage.data?.get("notification_view")
                val intent = Intent(con.applicationContext, StartScreenActivity::class.java).also {
                    // The notification_view value is passed to the start screen only when it is
                    // present and not empty.
                    if (!notificationView.isNullOrEmpty()) it.putExtra("notification_view", remoteMessage.data["notification_view"])
                }

                // Build the parent activity stack followed by the launch intent
                val applicationContext = con.applicationContext
                val intents = ArrayList<Intent>()
                val component = ComponentName(applicationContext, StartScreenActivity::class.java)
                // insertAt is 0 because the list is empty, so each parent goes to the front. If
                // the start screen's parent is B and B's parent is C, the list becomes [C, B], and
                // the launch intent is appended after them.
                val insertAt = intents.size
                try {
                    var parent = NavUtils.getParentActivityIntent(applicationContext, component)
                    while (parent != null) {
                        intents.add(insertAt, parent)
                        parent = NavUtils.getParentActivityIntent(applicationContext, parent.component!!)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                    throw IllegalArgumentException(e)
                }
                intents.add(intent)
                if (intents.isEmpty()) {
                    throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
                }
                val intentArray = intents.toTypedArray()
                // Only the first, oldest intent starts a fresh task above the home screen and
                // clears the old task.
                intentArray[0] = Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                // Request code 0 with FLAG_UPDATE_CURRENT means each new message updates the
                // extras of the same PendingIntent.
                bld.setContentIntent(PendingIntent.getActivities(applicationContext, 0, intentArray,
                        PendingIntent.FLAG_UPDATE_CURRENT, null))

                // A fixed id means each new message replaces the previous notification rather than
                // adding another.
                notificationManager.notify(72543, bld.build())
            }
        })
    }

    /**
     * Passes the flag to every listener, ignoring any exception one throws so the rest and the
     * loads below still run. It then records the email and event id on the application object and
     * starts the repository refreshes. toDbFlag is set from isDemoMode before
     * SectionsRepository.loadFromNet runs at the end.
     */
    fun onDataLoaded(flag: Int ) {
        dataLoadListeners.forEach {
            try {
                it.onBaseActivityReady(this, flag)
            } catch (ex: Exception) {

            }
        }
        MainApp.requireInstance().tag = UsersRepository.email
        MainApp.requireInstance().count = mainEvent.id
        SectionsRepository.toDbFlag = isDemoMode()

        //start rest updating
        StoriesRepository.load()
        KeyPeopleRepository.refreshIfStale()
        TravelRepository.refreshTravelIfStale()
        HotelsRepository.loadIfStale()
        RegistryRepository.refreshIfStale()
        GuestBookRepository.loadIfStale()
        ToastsRepository.refreshToastsIfStale()
        GalleryRepository.loadIfStale()
        SubEventsRepository.loadFromNet()

        // Admins take their guest id from the repository session and load the admin-only data.
        // Guests use their own user id as both userId and guestId and load only their own RSVPs.
        if (user.currentAdmin) {
            RSVPsRepository.userId = user.id
            RSVPsRepository.guestId = UsersRepository.userId
            RSVPsRepository.isAdmin = true
            WidgetTypesRepository.loadFromNetIfEmpty()
            // Themes are fetched only if they have never been loaded.
            if (ThemesRepository.status.value == RepoStatus.NOT_LOADED) ThemesRepository.loadFromNet()
            GuestsStatRepository.loadFromNet()
            NotificationsRepository.init(user.id)
        } else {
            GlobalScope.launch {
            }

            RSVPsRepository.userId = user.id
            RSVPsRepository.guestId = user.id
            RSVPsRepository.isAdmin = false
            RSVPsRepository.loadFromNetForGuest()
        }
        SectionsRepository.loadFromNet()

        //region ANALYTICS
        if(user.notifyEnabled && user.notifyDeliver != "email") {
            // Reached when notifications are on and delivery is not "email". The device subscribes
            // to "e" plus the event id and, for admins, "u" plus the user id: event 42 with admin
            // user 7 gives {"e42", "u7"}. The else branch clears all interests and writes
            // signed-out crash keys.
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_EVENT_ID", mainEvent.id)
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_IS_ADMIN", user.currentAdmin.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_USER_ID", user.id.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_GUEST_ID", UsersRepository.userId)
            PushNotifications.start(applicationContext, "YOUR_BEAMS_INSTANCE_ID")
            val localInterests = mutableSetOf<String>().also {
                it.add("e${mainEvent.id}")
                if (user.currentAdmin) it.add("u${user.id}")
            }
            PushNotifications.setDeviceInterests(localInterests)
        } else {
            PushNotifications.start(applicationContext, "YOUR_BEAMS_INSTANCE_ID")
            PushNotifications.clearDeviceInterests()
            PushNotifications.setDeviceInterests(emptySet())
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_EVENT_ID", 0)
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_IS_ADMIN", false.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_USER_ID", "signed out")
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_GUEST_ID", 0)
        }
        //endregion

        //Check deep links
        if(intent.data != null) {
            // Clearing the data consumes the link, so a later onDataLoaded call on this intent
            // does not navigate again.
            val uri = intent!!.data!!.toString()
            intent.data = null

            // Each keyword is checked separately by substring, so a URI holding several of them
            // navigates several times in this order, and the last destination ends up on top.
            // "hotel" also matches "hotels". The toSection values are guestlist 1, profile 2, rsvp
            // for admins 3 and activity 4.
            if(uri.contains("guestlist")) {
                val args = Bundle()
                args.putInt("toSection", 1)
                navController.navigate(R.id.action_global_dashboardFragment, args, null)
            }
            if(uri.contains("activity")) {
                val args = Bundle()
                args.putInt("toSection", 4)
                navController.navigate(R.id.action_global_dashboardFragment, args, null)
            }
            if(uri.contains("gallery")) {
                navController.navigate(R.id.action_global_galleryFragment, null, null)
            }
            if(uri.contains("rsvp")) {
                if(user.currentAdmin) {
                    val args = Bundle()
                    args.putInt("toSection", 3)
                    navController.navigate(R.id.action_global_dashboardFragment, args, null)
                } else {
                    navController.navigate(R.id.action_global_RSVPGroupFragment, null, null)
                }
            }
            if(uri.contains("events")) {
                // The menu switch happens asynchronously, on the main thread, after this method
                // has moved on.
                GlobalScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) { viewModel.setMenuType(MenuTypes.EVENTS) }
                }
            }
            if(uri.contains("guestbook")) {
                navController.navigate(R.id.action_global_guestBookFragment, null, null)
            }
            if(uri.contains("travel")) {
                navController.navigate(R.id.action_global_travelFragment, null, null)
            }
            if(uri.contains("hotel")) {
                navController.navigate(R.id.action_global_hotelsFragment, null, null)
            }
            if(uri.contains("toasts")) {
                navController.navigate(R.id.action_global_toastsFragment, null, null)
            }
            if(uri.contains("profile")) {
                val args = Bundle()
                args.putInt("toSection", 2)
                navController.navigate(R.id.action_global_dashboardFragment, args, null)
            }
        }
    }

    /**
     * Asks for confirmation first; CalendarEventLauncher receives the event's id, type, title and
     * image together with the activity and acts on the dialog's answer.
     */
    fun addToCalendar(id: Long, type: Long, title: String, image: String?) {
        AlertBuilder(this).apply {
            negativeText = getString(R.string.add).lowercase(Locale.US)
            this.title = getString(R.string.add_to_calendar_question)
            listener = CalendarEventLauncher(id, type, title, image, this@BaseActivity)
            create().show()
        }
    }

    /**
     * A null link does nothing. Otherwise LinkOpener opens the link only after the user confirms
     * the dialog.
     */
    fun openExternalSite(link: String?) {
        if (link == null) return
        AlertBuilder(this).apply {
            icon = ContextCompat.getDrawable(this@BaseActivity, R.drawable.ic_link)
            negativeText = getString(R.string.answer_yes)
            title = getString(R.string.open_external_site)
            listener = LinkOpener(link, this@BaseActivity)
            create().show()
        }
    }

    /**
     * The same listener is set on the icon and its underlay, so tapping either one does the same
     * thing.
     */
    fun setToolbarClickListener(listener: View.OnClickListener?) {
        binding.toolbarRight.setOnClickListener(listener)
        binding.toolbarRightUnder.setOnClickListener(listener)
    }

    /**
     * The value is applied directly as a colour int to the root layout. Null restores the sampled
     * default, and currentBackgroundColor keeps the colour now shown.
     */
    fun setToolbarBackground(colorId: Int?) {
        currentBackgroundColor = colorId ?: defaultBackgroundColor
        binding.rootLayout.setBackgroundColor(currentBackgroundColor)
    }

    /**
     * A resource shows the icon, its underlay and the tag as content description, while null
     * clears and hides them. The underlay's visibility is what onBackPressed and showProgress
     * test, so this call decides whether Back asks about saving and where the spinner appears.
     */
    fun setToolbarRightIcon(tag: String?, drawableRes: Int?) {
        if (drawableRes != null) {
            binding.toolbarRight.setImageResource(drawableRes)
            binding.toolbarRight.contentDescription = tag
            binding.toolbarRightUnder.show()
            binding.toolbarRight.show()
        } else {
            binding.toolbarRight.setImageDrawable(null)
            binding.toolbarRightUnder.hide()
            binding.toolbarRight.hide()
        }
    }

    /**
     * An event with status "ACTIVE" gets the demo-mode message. Any other status gets the
     * read-only message, whose "more info" button opens a help article in a browser.
     */
    fun showReadOnlyMessage() {
        if(mainEvent.status == "ACTIVE") {
            AlertBuilder(this).apply {
                negativeText = getString(android.R.string.ok)
                title = getString(R.string.this_function_is_disabled_in_the_demo_mode)
                create().show()
            }
        } else {
            AlertBuilder(this).apply {
                positiveText = getString(R.string.more_info)
                negativeText = getString(android.R.string.ok)
                title = getString(R.string.this_function_is_disabled_in_read_only_mode)
                listener = object : AlertBuilder.DialogCallbacks() {
                    override fun onPositive() {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/hc/en-us/articles/360044120572-Read-Only-Mode"))
                        startActivity(intent)
                    }
                }
                create().show()
            }
        }
    }

    /**
     * Keeps the screen on and shows a click-absorbing overlay. When the toolbar action is visible
     * its icon is saved and replaced by a progress drawable; otherwise the centre spinner is
     * shown. hideProgress reverses the same choice.
     */
    fun showProgress() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.headerView.visibility = View.VISIBLE
        // Block clicks while the progress overlay is shown
        binding.headerView.setOnClickListener { }

        if (binding.toolbarRightUnder.visibility == View.VISIBLE) {
            savedToolbarDrawable = binding.toolbarRight.drawable
            binding.toolbarRight.setImageResource(R.drawable.white_progress_new)
        }
        else binding.progressCenter.visibility = View.VISIBLE
    }

    /**
     * One-button dialog whose title is the message.
     */
    fun showMessage(message: String) {
        AlertBuilder(this).apply {
            title = message
            negativeText = getString(android.R.string.ok)
            create().show()
        }
    }

    /**
     * launch calls made in this activity run on the main thread and are cancelled with job in
     * onDestroy. Reading this before onCreate sets job throws.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job



    /** Set when a section is opened from the gallery menu entry; GalleryFragment reads it. */
    var overlayLayout: Boolean = false

    /**
     * Called once a settings screen has stored the changed event and its theme: re-reads both and
     * hands them to the data-load listeners again (flag 1, as after a later load), so the open
     * screens show the new values. Listener failures are swallowed as in onDataLoaded.
     */
    fun onEventUpdated() {
        val db = MainApp.requireInstance().database
        // A null result from either DAO keeps the current value instead of replacing it.
        db.eventsDao().getCurrentEvent()?.let { mainEvent = it }
        db.currentThemeDao().getCurrentTheme()?.let { guestStats = it }
        dataLoadListeners.forEach {
            try {
                it.onBaseActivityReady(this, 1)
            } catch (ex: Exception) {

            }
        }
    }

    /** The stored sign-in session. */
    val session: Preferences
        get() = Preferences.getInstance()

    /**
     * Opens the sign-in screens in a new task and closes this one, as onCreate does when no
     * sign-in token is stored.
     */
    fun showLogin() {
        val goIntent = Intent(this, StartScreenActivity::class.java)
        goIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(goIntent)
        overridePendingTransition(R.anim.ac_fade_in_animation, R.anim.ac_fade_out_animation)
        finish()
    }
}
