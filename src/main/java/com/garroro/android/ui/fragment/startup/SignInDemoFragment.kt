/*
 * Runs the sign-in demo screen. It blurs a background image and shows a horizontal list of demo
 * themes, whose items shrink vertically as they move away from the screen centre. A custom snap
 * helper moves one item per fling. When a theme at position 1, 2 or 3 is chosen, the adapter calls
 * DemoStepListener, which fetches event info, theme info and a login on the main dispatcher. If
 * the fetch succeeds, it stores the event and theme on the IO dispatcher, saves the session and
 * loads the user. The signingIn flag is shared by the fragment and the listener, and it blocks a
 * second sign-in while one is running.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import app.databinding.SignInDemoBaseBinding as FragmentSignInDemoBinding

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.login.DemoThemeAdapter
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.network.query.EventInfo
import com.garroro.datalayer.network.query.ThemeInfo
import com.garroro.datalayer.network.query.UserLogin

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.max
import kotlin.math.min
import jp.wasabeef.glide.transformations.BlurTransformation

class SignInDemoFragment : BaseStartFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * the scroll listener and DemoStepListener both read it.
     */
    lateinit var binding: FragmentSignInDemoBinding

    /**
     * Set when a demo sign-in starts and cleared in its finally block, so taps during a pending
     * request are ignored; it is only read and written on the main dispatcher.
     */
    private var signingIn = false

    /**
     * Any loaded user moves straight on to the base activity; if startScreenActivity returns null,
     * the safe call does nothing.
     */
    override fun onUserLoaded(user: User) {
        startScreenActivity()?.openBaseActivity()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The not-null assertion throws if the fragment is not attached when the view is created.
        val context = this.context!!

        // The binding is not attached to the container because the fragment returns its root
        // itself; the binding gets this fragment so the layout can reach it.
        binding = DataBindingUtil.inflate<FragmentSignInDemoBinding>(inflater, R.layout.fragment_sign_in_demo,
                container, false).apply {
            setSignInDemoFragment(this@SignInDemoFragment)
        }

        binding.titleView.applyCutoutTopMargin()

        // Glide loads the drawable with the blur applied as a bitmap transform, so the background
        // is blurred before it is shown.
        Glide.with(context)
                .load(R.drawable.theme_bg_office)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(20, 10)))
                .into(binding.imageView)

        val recyclerViewMainWindow = binding.demoList

        val snapHelper = DemoSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewMainWindow)

        // The listener holds the binding and this fragment, so theme taps can scroll the list and
        // drive the sign-in.
        recyclerViewMainWindow.adapter = DemoThemeAdapter(DemoStepListener(binding, this))
        recyclerViewMainWindow.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // RecyclerView also calls onScrolled with zero deltas after a layout, so the scaling is
        // set before the user first scrolls.
        recyclerViewMainWindow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@SignInDemoFragment.context?.let {
                    // Shrink each item vertically the further it is from the screen centre
                    for (i in 0 until binding.demoList.childCount) {
                        val child = binding.demoList.getChildAt(i)
                        val itemWidth = child.width
                        val animationScaleMax = 0.3f
                        val displayMetrics = resources.displayMetrics
                        val screenCentralPoint = (displayMetrics.widthPixels / 2).toFloat()
                        // This is the absolute distance between the child's centre and the screen
                        // centre. For example, with a 1080 px screen the centre is 540; a 600 px
                        // item at x 100 has its centre at 400, so the delta is 140.
                        val curDelta = max(screenCentralPoint,
                                child.x + itemWidth / 2) - min(screenCentralPoint,
                                child.x + itemWidth / 2)
                        // The divisor mixes integer division with the item width: 540 + 600 = 1140
                        // in the example, giving a ratio of about 0.123 and a scale of 1 - 0.3 ×
                        // 0.123, about 0.963.
                        val deltaComparedToScreenWidth = curDelta / (displayMetrics.widthPixels /
                                2 + itemWidth)
                        val curAnimationScale = 1.0f - animationScaleMax * deltaComparedToScreenWidth
                        child.scaleY = curAnimationScale
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // The screen-open event is logged on every view creation, not once per fragment instance.
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_login, "sign-in-demo", "User opens demo screen!")

        return binding.root
    }

    private class DemoStepListener(
            private val binding: FragmentSignInDemoBinding,
            private val fragment: SignInDemoFragment) : DemoThemeAdapter.LoginStepListener {

        /**
         * The list scrolls to position 2; if it is not laid out yet or a layout is pending, the
         * scroll waits for the next layout, so it is not issued against stale positions.
         */
        override fun onCloseRequested() {
            val recyclerView = binding.demoList
            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                binding.demoList.smoothScrollToPosition(2)
            } else {
                // Wait for the list to be laid out first
                recyclerView.doOnNextLayout {
                    binding.demoList.smoothScrollToPosition(2)
                }
            }
        }

        override fun onThemeSelected(position: Int) {
            // Only positions 1 to 3 map to a theme id; any other position yields null and starts
            // no sign-in.
            val themeId = when (position) {
                1 -> 1042
                2 -> 999
                3 -> 915
                else -> null
            }
            if (themeId != null) {
                if (!fragment.signingIn) {
                    fragment.signingIn = true
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val mainApp = MainApp.requireInstance()
                            val eventInfoResult = mainApp.network.eventInfoAsync(SIGN_IN_DEMO_EVENT_6422, 1)

                            val themeInfoResult = mainApp.network.themeInfoAsync(themeId, null)

                            val userLoginResult = mainApp.network.userLoginAsync(SIGN_IN_DEMO_EMAIL,
                                    SIGN_IN_DEMO_PASSWORD)

                            // A non-null result of another type makes these casts throw
                            // ClassCastException, which the catch block below handles as a
                            // failure.
                            val eventInfo: EventInfo? = eventInfoResult.result as EventInfo?
                            val themeInfo: ThemeInfo? = themeInfoResult.result as ThemeInfo?
                            val userLogin: UserLogin? = userLoginResult.result as UserLogin?

                            val event = eventInfo?.event
                            val theme = themeInfo

                            // The gid is read from the login's events map under the event id as a
                            // string; if the map or entry is missing, it falls back to
                            // DEFAULT_GID.
                            val gid: Int = userLogin?.events?.get(6422.toString())?.gid ?: DEFAULT_GID

                            // All three results must be present, and the login must report
                            // logged_in with a non-empty authv; the assertion on authv further
                            // down relies on this check.
                            if (event != null && theme != null && userLogin != null &&
                                    userLogin.logged_in && !userLogin.authv.isNullOrEmpty()) {

                                // Store the demo event and its theme locally
                                withContext(Dispatchers.IO) {
                                    // The current event is written before the fonts, which are
                                    // keyed by event.id; refreshEvent runs last, after the IO work
                                    // finishes, and the coroutine then resumes on Main.
                                    val db = MainApp.requireInstance().database
                                    db.eventsDao().setCurrentEvent(event.toMainEvent())
                                    db.currentThemeDao().updateTheme(theme.toCurrentTheme())
                                    db.currentThemeDao().updateFonts(event.id, theme.extractFonts(event.id))
                                    UsersRepository.refreshEvent()
                                }

                                mainApp.logLogin("Demo enter", true)

                                // The session is saved before loadUser, so the user load runs with
                                // the new gid and authv in place.
                                UsersRepository.saveSession(gid, userLogin.authv!!)

                                UsersRepository.loadUser(SIGN_IN_DEMO_EMAIL, true)
                            } else {
                                mainApp.logLogin("Demo enter", false)

                                // When startScreenActivity returns null, the failure is only
                                // logged and no toast is shown.
                                fragment.startScreenActivity()?.let { activity ->
                                    Toast.makeText(activity, fragment.getString(R.string.network_error),
                                            Toast.LENGTH_LONG).show()
                                }
                            }
                        } catch (exception: Exception) {
                            // Any exception from the network calls, casts or database work ends
                            // here, with the same failure log and toast as a rejected login.
                            MainApp.requireInstance().logLogin("Demo enter", false)

                            fragment.startScreenActivity()?.let { activity ->
                                Toast.makeText(activity, fragment.getString(R.string.network_error),
                                        Toast.LENGTH_LONG).show()
                            }
                        } finally {
                            // Clearing the flag in finally lets a new tap work after success,
                            // failure or an exception.
                            fragment.signingIn = false
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the snap target from the sign of the fling velocity alone, so one fling moves at most
     * one item from the current snap view.
     */
    private class DemoSnapHelper : LinearSnapHelper() {
        override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
        ): Int {
            // Without a snap view there is no current item to step from, so no target is returned.
            val currentView = findSnapView(layoutManager)
                    ?: return RecyclerView.NO_POSITION
            val currentPosition = layoutManager.getPosition(currentView)
            // When layoutManager.canScrollHorizontally() is false this yields NO_POSITION (-1), but the clamp below
            // still turns that into 1, so it is never returned as is.
            val nextPosition = when {
                layoutManager.canScrollHorizontally() -> {
                    when {
                        // Zero velocity counts as forward and moves to the next item.
                        velocityX < 0 -> currentPosition - 1
                        else -> currentPosition + 1
                    }
                }
                else -> RecyclerView.NO_POSITION
            }
            // The target is raised to at least 1 and then capped at layoutManager.itemCount - 2, and the
            // cap wins if the two conflict. For example, currentPosition 0 with a negative
            // velocity gives -1, which becomes 1, and if itemCount is 5 nothing above 3 is
            // returned.
            return min(layoutManager.itemCount - 2, max(nextPosition, 1))
        }
    }

    companion object {
        /**
         * This gid is used when the login result has no entry for the demo event.
         */
        const val DEFAULT_GID = 0
        /**
         * This event id is requested from the network and used as the key into the login's events
         * map.
         */
        const val SIGN_IN_DEMO_EVENT_6422 = 6422
        /**
         * These demo account credentials are sent to userLoginAsync; the email is also passed to
         * loadUser.
         */
        private const val SIGN_IN_DEMO_EMAIL = "demo.user@mail.example"
        private const val SIGN_IN_DEMO_PASSWORD = "<demo-password>"
    }

}
