package com.garroro.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import backend.StandInBackend
import com.garroro.android.control.session.SessionPrefs
import com.garroro.android.network.NetworkApi
import java.io.File
import java.lang.reflect.Modifier
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garroro.datalayer.enums.RepoStatus
import java.security.Security
import java.time.Duration
import com.garroro.android.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Test helper of the start command and the job tests: runs the stand-in backend and points the
// app's custom_api_url setting at it, starts activities from their intents, and types and clicks as
// a user would.
class AppDriver {
    val backend = StandInBackend(File("stubs/backend"))

    fun start(): AppDriver {
        // res/raw/mytruststore is a BKS store; the platform's BouncyCastle reads it on a device.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(com.android.internal.org.bouncycastle.jce.provider.BouncyCastleProvider())
        }
        val port = backend.start()
        SessionPrefs.pref.edit()
            .putString("com.garroro.android.control.session.custom_api_url", "localhost:$port").apply()
        MainApp.requireInstance().network = NetworkApi.createApi()
        // Each test is a fresh start of the app: the repositories' process-wide state begins as a new process has it.
        com.garroro.android.repo.UsersRepository.email = ""
        // A value the last test's threads posted to this looper is delivered first (it would otherwise be delivered after
        // the reset below, as no value at all); one posted to the last test's looper, which was reset, never is, and
        // would keep its LiveData from posting again.
        shadowOf(Looper.getMainLooper()).idle()
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        for (data in repositoryData()) {
            pending.set(data, notSet)
            if (data.value is RepoStatus) data.value = RepoStatus.NOT_LOADED
        }
        return this
    }

    /** The repositories' process-wide LiveData (their load statuses among them). */
    private fun repositoryData(): List<MutableLiveData<Any?>> {
        val repo = File(javaClass.classLoader.getResource("com/garroro/android/repo")!!.toURI())
        return repo.list()!!.filter { it.endsWith(".class") }.flatMap { name ->
            val type = Class.forName("com.garroro.android.repo." + name.removeSuffix(".class"), false, javaClass.classLoader)
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && LiveData::class.java.isAssignableFrom(it.type) }
                .mapNotNull { it.apply { isAccessible = true }.get(null) as? MutableLiveData<Any?> }
        }
    }

    /**
     * Ends the activities still open (so their observers stop) and the backend, once the calls the app still makes on
     * its own threads have ended: one ended by a stopped backend would post its error into the next test.
     */
    fun stop() {
        controllers.values.forEach { it.close() }
        controllers.clear()
        settle()
        backend.stop()
    }

    fun launch(extras: Intent.() -> Unit = {}): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        return open(intent.apply(extras))
    }

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    fun open(intent: Intent): Activity {
        // The new screen covers those open: Android pauses and stops them, so their observers go quiet.
        controllers.values.filter { (it.get() as androidx.lifecycle.LifecycleOwner).lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED }
            .forEach { it.pause().stop() }
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        return controller.setup().get().also { controllers[it] = controller }
    }

    /** The user leaves [activity] (Back): it pauses, stops and is destroyed. */
    fun close(activity: Activity) {
        controllers.remove(activity)?.close()
    }

    /** The activity [from] started last, or fails when it started none within [seconds]. */
    fun nextStarted(from: Activity, seconds: Long = 20): Intent {
        var started: Intent? = null
        waitFor(from, "an activity started by ${from.javaClass.simpleName}", seconds) {
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        return started!!
    }

    /** Opens the BaseActivity that [from] started (the app's openBaseActivity), as Android would. */
    fun openBaseActivity(from: Activity): Activity {
        val next = nextStarted(from)
        assertEquals(BaseActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK: Android ends the starting screen when the new one opens.
        if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) close(from)
        return open(next).also { settle() }
    }

    /**
     * Waits until the app's loads have ended: each stored event, theme or user hands the screens their data again
     * (BaseActivity.onDataLoaded, which also closes the side menu), so the user acts once the screen holds still.
     */
    fun settle() = waitFor("the app's loads to end") { backend.quietFor(500) && repositoryData().none { it.value == RepoStatus.LOADING } }

    /** The start screen after the user has typed [code] in the "Enter code" step. */
    fun enterCode(code: String = "garden24"): Activity {
        val start = launch()
        waitForText(start, "Enter code")
        clickText(start, "Enter code")
        type(start, R.id.code, code)
        // A valid code (event 101's) leads to the e-mail step, which names the event once it has loaded it (its id goes
        // with the e-mail check).
        if (code.isNotEmpty()) waitForText(start, "Ada & Sam")
        return start
    }

    /** Bea (or the guest of [email]) joins event 101 with its code and her e-mail; BaseActivity opens on the event home. */
    fun joinAsGuest(email: String = "bea@example.com"): Activity {
        val start = enterCode()
        type(start, R.id.email, email)
        return openBaseActivity(start).also { waitForText(it, "Ada & Sam") }
    }

    /**
     * The host signs in to their account (on the start screen [start]) and opens event [eventId] from its dashboard; unless [paid] is false the
     * test first has the backend record the event as paid for, so BaseActivity passes the paywall.
     */
    fun openEventAsHost(eventId: Int = 101, name: String = "Ada & Sam", paid: Boolean = true, start: Activity = launch()): Activity {
        if (paid) backend.setPaidForTest(eventId)
        waitFor("the sign-in link") { start.findViewById<View>(R.id.sign_in)?.hasOnClickListeners() == true }
        clickText(start, "Sign in")
        type(start, R.id.email, "host@example.com", submit = false)
        type(start, R.id.password, "host-pass")
        waitForText(start, name)
        clickText(start, name)
        return openBaseActivity(start)
    }

    /**
     * Opens BaseActivity's side menu (the menu button) and taps the row showing [title], scrolling the menu down as
     * a finger would while the row lies below the rows shown (the menu lays out only the rows that fit).
     */
    /** The host opens event 101, then its dashboard (the menu's row with their name) and there the cell [cell]. */
    fun openDashboardCell(cell: String, start: Activity = launch()): Activity {
        val base = openEventAsHost(start = start)
        openMenuRow(base, "Ada Lane")
        waitForText(base, cell)
        clickText(base, cell)
        return base
    }

    fun openMenuRow(base: Activity, title: String) {
        val activity = base as BaseActivity
        // The user opens the menu once the event has loaded (the loading screen's end closes it again).
        waitFor("the event to load") { activity.isDataReady() }
        settle()
        activity.binding.menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.recyclerList as androidx.recyclerview.widget.RecyclerView
        // The menu slides up over the screen (300 ms); a tap lands where the row has come to rest.
        waitFor("the side menu to open") { list.top == 0 }
        var scrolls = 0
        try {
            waitFor("the menu row $title") {
                // The row counts once it shows whole: a row cut off at the menu's edge takes no tap at its centre.
                val row = find(list) { it is TextView && it.isShown && it.text.toString() == title }
                if (row != null && showsWhole(row)) return@waitFor true
                if (scrolls++ < 40 && list.canScrollVertically(1)) list.scrollBy(0, list.height / 2)
                false
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the menu's ${list.adapter?.itemCount} rows show ${shownTexts(list)}")
        }
        clickText(list, title)
        waitForMenuClosed(base)
        settle()
    }

    fun waitFor(what: String, seconds: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what")
    }

    fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

    fun shownTexts(root: View): List<String> = mutableListOf<String>().also { collect(root, it) }

    /** A small photo in the app's files for the file picker to hand back; the upload service listens and the camera and media permissions are granted. */
    fun photoToUpload(name: String): File {
        backend.serveUploads(443)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        return File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }

    /** In the photo dialog the user takes "files", and the file picker hands back [photo]. */
    fun pickFromFiles(activity: Activity, photo: File) {
        clickText(dialog(), "files")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { clipData = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(photo)) })
    }

    /** The window of the dialog shown last (the app's AlertBuilder dialogs). */
    fun dialog(): View = ShadowDialog.getLatestDialog()?.window?.decorView ?: throw AssertionError("No dialog shown")

    /** As waitFor; on a time-out the message adds what [activity]'s screen shows. */
    fun waitFor(activity: Activity, what: String, seconds: Long = 20, condition: () -> Boolean) = try {
        waitFor(what, seconds, condition)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; the screen shows ${shownTexts(activity)}")
    }

    fun waitForText(activity: Activity, text: String, seconds: Long = 20) =
        waitFor(activity, "\"$text\" in ${activity.javaClass.simpleName}", seconds) { text in shownTexts(activity) }

    /** Scrolls the shown list [id] through its rows, as a user would, until one shows a text starting with [text]. */
    fun scrollListTo(activity: Activity, id: Int, text: String) {
        var row = 0
        waitFor(activity, "$text in ${activity.resources.getResourceEntryName(id)}") {
            val list = shownView(activity, id) as? androidx.recyclerview.widget.RecyclerView
            list != null && shownTexts(list).any { it.startsWith(text) } ||
                false.also { list?.run { scrollToPosition(row++ % (adapter?.itemCount ?: 1).coerceAtLeast(1)) } }
        }
    }

    /** The row of the shown list [id] that shows a text starting with [text], once the user has scrolled to it. */
    fun listRow(activity: Activity, id: Int, text: String): View {
        scrollListTo(activity, id, text)
        return find(shownView(activity, id)!!) { row ->
            row.parent is androidx.recyclerview.widget.RecyclerView && find(row) { it is TextView && it.isShown && it.text.startsWith(text) } != null
        }!!
    }

    /**
     * On the RSVP answer screen, scrolls to [name]'s RSVP button (in the first card listing them, or in the card of the
     * sub-event [card]) and picks [answer] in its menu.
     */
    fun answerRsvp(activity: Activity, name: String, answer: String, card: String? = null) {
        fun button(): View? = shownView(activity, R.id.sub_events_list)?.let { list ->
            if (card == null) list else (list as ViewGroup).children.firstOrNull { card in shownTexts(it) } }?.let { list ->
            find(list) { v -> v is ViewGroup && v.findViewById<View>(R.id.button)?.parent == v &&
                v.findViewById<TextView>(R.id.guest_name)?.let { it.isShown && it.text.toString() == name } == true }?.findViewById(R.id.button)
        }
        waitFor(activity, "$name's RSVP button on the answer screen") { button() != null }
        // The row may lie below the card's start: the user scrolls the answers down until the button shows.
        waitFor(activity, "$name's RSVP button in view") {
            showsWhole(button()!!) || false.also { (shownView(activity, R.id.sub_events_list) as androidx.recyclerview.widget.RecyclerView).scrollBy(0, 200) }
        }
        clickText(button()!!, "RSVP")
        clickText(dialog(), answer)
    }

    /** True when [view] shows its full height on screen (a list or the screen's edge cuts none of it off). */
    fun showsWhole(view: View) = android.graphics.Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }

    fun clickText(activity: Activity, text: String) = clickText(activity.window.decorView, text)

    fun clickText(root: View, text: String) {
        val view = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("No \"$text\" shown: ${shownTexts(root)}")
        tap(view)
    }

    /** Types [text] into the shown field [id] and presses the keyboard's action key. */
    fun type(activity: Activity, id: Int, text: String, submit: Boolean = true) {
        waitFor("field ${activity.resources.getResourceEntryName(id)}") { shownView(activity, id) != null }
        val field = shownView(activity, id) as? EditText
            ?: throw AssertionError("No field ${activity.resources.getResourceEntryName(id)} shown")
        field.setText(text)
        if (submit) field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown view [id] (a pager keeps neighbouring pages, so several views may carry it). */
    fun shownView(activity: Activity, id: Int): View? =
        find(activity.window.decorView) { it.id == id && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }
            ?: find(activity.window.decorView) { it.id == id && it.isShown }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Taps the centre of the shown view [id] (a switch, an icon) with a finger, as clickText does for a text. */
    fun tapView(activity: Activity, id: Int) {
        waitFor("view ${activity.resources.getResourceEntryName(id)}") { shownView(activity, id)?.let { it.width > 0 } == true }
        tap(shownView(activity, id)!!)
    }

    /** Waits until BaseActivity's side menu has slid below the screen (it animates for 300 ms after a row is tapped). */
    fun waitForMenuClosed(base: Activity) {
        val list = (base as BaseActivity).binding.recyclerList
        waitFor("the side menu to slide away") { list.top >= (list.parent as View).height }
    }
}

/** A finger on the centre of [view] (an icon without text): the window hands the touch to whichever view takes it there. */
fun AppDriver.tap(view: View) {
    // As a finger would, the page is first scrolled until the control shows.
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    // The finger lands on the centre of the part of the control that shows (a list may clip a row).
    val shown = android.graphics.Rect()
    if (!view.getGlobalVisibleRect(shown)) IntArray(2).also { view.getLocationInWindow(it) }.let { shown.set(it[0], it[1], it[0] + view.width, it[1] + view.height) }
    val x = shown.exactCenterX()
    val y = shown.exactCenterY()
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The resumed, shown fragment of class [type] anywhere in [activity]'s fragment tree, waiting up to 10 s for it. */
fun <T : androidx.fragment.app.Fragment> AppDriver.shownFragment(activity: Activity, type: Class<T>): T {
    fun find(fm: androidx.fragment.app.FragmentManager): T? {
        for (f in fm.fragments) {
            // A pager keeps its neighbouring pages resumed: the one on screen is the one shown.
            if (type.isInstance(f) && f.isResumed && f.view?.let { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) } == true) return type.cast(f)
            find(f.childFragmentManager)?.let { return it }
        }
        return null
    }
    var found: T? = null
    waitFor("a shown ${type.simpleName}") {
        found = find((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
        found != null
    }
    return found!!
}

