/*
 * Hosts the main sections in a ViewPager that loops: the sections list is repeated across a fixed
 * number of pages, and each page builds the fragment for its section's menu type. Selecting a page
 * pushes its menu type into an activity-scoped MenuViewModel, and selectMenuType moves the pager
 * to a page of a requested type. Section observation is added in onResume and removed in onPause,
 * so it runs only while the fragment is resumed. A background fetch of the sub-event count decides
 * which events fragment getItem builds.
 */
package com.garroro.android.ui.fragment.sections

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.android.ui.fragment.dashboard.RSVPAnswerFragment
import com.garroro.android.ui.fragment.dashboard.RSVPGroupFragment
import com.garroro.android.ui.fragment.mainScreen.HomeFragment
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.datalayer.enums.MenuTypes
import app.databinding.MainLoopBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model.Section
import prompt.SessionPrompt
import java.util.Calendar

class MainLoopFragment : BaseFragment() {

    lateinit var binding: MainLoopBinding
    lateinit var viewModel: MenuViewModel

    /**
     * Milliseconds from the first onCreate; selectMenuType measures its 30-second delay from this
     * and unwraps it with !!.
     */
    private var lastResumeTime: Long? = null
    lateinit var adapter: MainLoopPagerAdapter

    /**
     * Volatile because it is written on an IO thread and read on the main thread in getItem; it
     * stays 0 until the fetch finishes.
     */
    @Volatile
    var subEventCount: Int = 0

    var pausedPosition: Int = -1;

    var currentMenuType: MenuTypes = MenuTypes.HOME

    /**
     * Tints the button background with the main color and its icon with a contrasting text color
     * so the icon stays readable.
     */
    override fun onBaseActivityReady(activity: BaseActivity, themeId: Int) {
        val contrastColor = activity.guestStats.mainColor.contrastingTextColor()
        binding.button.setColorFilter(contrastColor)


        val backgroundTintList = ColorStateList.valueOf(activity.guestStats.mainColor)
        binding.button.backgroundTintList = backgroundTintList
        binding.button.refreshDrawableState()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (lastResumeTime == null) {
            lastResumeTime = Calendar.getInstance().time.time
        }

        // Observers are owned by the fragment, not its view, so they last until the fragment is
        // destroyed; viewModel is only assigned when an activity is present, and onPageSelected
        // relies on it.
        activity?.let {
            viewModel = ViewModelProvider(it)[MenuViewModel::class.java]
            viewModel.menuType.observe(this, LiveDataObserverDispatcher(this, 18))
            viewModel.menuImage.observe(this, FragmentUpdateObserver(this, 11))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_loop, container, false)
        binding.setFragment(this)

        super.onCreateView(inflater, container, savedInstanceState)

        // The adapter starts with no sections, so getCount returns 0 until items is filled.
        adapter = MainLoopPagerAdapter(childFragmentManager, emptyList())

        binding.fragments.adapter = adapter

        binding.fragments.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Maps the looping page back to its section; with 4 sections, page 13 gives index
                // 1.
                val activeIndex = position % adapter.items.size
                currentMenuType = adapter.items[activeIndex].type
                viewModel.setMenuType(currentMenuType)

                // The button is hidden on the home section and shown on every other one.
                if (currentMenuType == MenuTypes.HOME) {
                    binding.button.visibility = View.GONE
                } else {
                    binding.button.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Runs off the main thread; only pages built after the result lands see the new count.
        GlobalScope.launch(Dispatchers.IO) {
            subEventCount = SubEventsRepository.fetchSubEvents()
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // stop observing

        MainApp.requireInstance().database.sectionsDao()
            .getSections()
            .removeObservers(this)

        pausedPosition = -1
    }

    /**
     * Pairs with onPause: the sections observer is removed on every pause and added again on every
     * resume, so observers do not pile up across resumes and none runs while paused.
     */
    override fun onResume() {
        super.onResume()

        // observers

        MainApp.requireInstance().database.sectionsDao()
            .getSections()
            .observe(this, ObserverRouter(this, 13))
    }

    /**
     * Inner class, so it reads the fragment's binding, baseActivity, subEventCount and
     * lastResumeTime directly.
     */
    inner class MainLoopPagerAdapter(
        fm: FragmentManager,
        list: List<Section>,
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * Replaced when sections change; getItem, onPageSelected and selectMenuType all index it
         * by page number modulo its size.
         */
        var items: List<Section> = list

        // Pages are rebuilt when the sections change, so no page keeps another section's screen.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        // the sections repeat over the pages so the pager can loop
        override fun getCount(): Int {
            // Zero pages when there are no sections. This keeps the modulo in getItem() and
            // selectMenuType from dividing by zero.
            return if (items.isEmpty()) {
                0
            } else {
                100
            }
        }

        /**
         * Builds a new fragment for the section at position modulo the list size; with 5 sections,
         * page 7 shows section 2.
         */
        override fun getItem(position: Int): Fragment {
            Log.i("TAG", "getItem: ${position}")

            val framePosition = position % items.size

            return when (items[framePosition].type) {
                MenuTypes.HOME -> HomeFragment()

                MenuTypes.WELCOME -> WelcomeFragment()

                MenuTypes.STORIES -> StoriesFragment()

                MenuTypes.GALLERY -> GalleryFragment()

                MenuTypes.KEYPPL -> KeyPeopleFragment()

                MenuTypes.TRAVEL -> TravelFragment()

                MenuTypes.HOTELS -> HotelsFragment()

                MenuTypes.EVENTS -> {
                    // Exactly one sub-event gets the single-event screen; zero (including before
                    // the fetch completes) or several get the list screen.
                    if (subEventCount == 1) {
                        SubEventFragment()
                    } else {
                        SubEventsSectionFragment()
                    }
                }

                MenuTypes.RSVP -> {
                    // Admins get the answer screen for their own user id with isAdmin set;
                    // everyone else, including when there is no activity or user, gets the group
                    // screen.
                    val user = baseActivity?.user
                    val isCurrentAdmin = user != null && user.currentAdmin
                    if (isCurrentAdmin) {
                        val rsvpAnswerFragment = RSVPAnswerFragment()
                        val bundle = Bundle()
                        bundle.putInt("guestId", UsersRepository.userId)
                        bundle.putInt("groupId", 1)
                        bundle.putBoolean("isAdmin", true)
                        rsvpAnswerFragment.arguments = bundle
                        rsvpAnswerFragment
                    } else {
                        val rsvpGroupFragment = RSVPGroupFragment()
                        rsvpGroupFragment
                    }
                }

                MenuTypes.REGISTRY -> RegistryFragment()

                MenuTypes.TOASTS -> ToastsFragment()

                MenuTypes.GUESTBOOK -> GuestBookFragment()

                MenuTypes.COUNTDOWN -> CountdownFragment()

                else -> {
                    HomeFragment()
                }
            }
        }

        /**
         * Moves the pager without animation to a page of the given menu type. For HOME it may
         * first show the session prompt, but only when the fragment is over 30 seconds old, the
         * main event is not in wedding day mode and the app is not yet marked initialized.
         */
        fun selectMenuType(menuType: MenuTypes) {
            if (getCount() == 0) {
                return
            }

            if (menuType == MenuTypes.HOME) {
                val activity = baseActivity
                val mainEvent = activity?.mainEvent

                val isWeddingDayMode = activity != null &&
                        mainEvent != null && mainEvent.weddingDayMode

                if (!isWeddingDayMode) {

                    val currentTime: Long = Calendar.getInstance().time.time
                    // Milliseconds to seconds: created at 1,000,000 and now 1,045,000 gives 45,
                    // which passes the check.
                    val restoreTimeInSeconds = (currentTime - lastResumeTime!!) / 1000

                    if (restoreTimeInSeconds > 30) {
                        if (!MainApp.requireInstance().initialized) {
                            // The flag is set before the prompt, so later HOME selections skip the
                            // prompt while it stays true.
                            MainApp.requireInstance().initialized = true

                            SessionPrompt.show(baseActivity)
                        }
                    }
                }
            }

            // check if this item already selected

            var startFramePosition = binding.fragments.currentItem
            // The current page maps to its section the same way as in onPageSelected; if that
            // section already has the type, the pager stays put.
            val selectedFramePosition = startFramePosition % items.size

            if (items[selectedFramePosition].type == menuType) {
                return
            }

            // check direction: search backwards near the end of the pages
            var forward = true
            // From page 75 on, the search steps toward lower pages instead of higher ones.
            if (startFramePosition >= 75) {
                forward = false
            }

            val increment = if (forward) 1 else -1

            // need to find some item with specified menu type
            var frameWithSpecifiedType = startFramePosition
            // Steps one page at a time until a section of the requested type is found. With 4
            // sections, current page 10 (index 2) and the type at index 0, it stops at 12; from
            // page 78 (index 2) it walks down to 76.
            while (true) {
                val tempFrame = frameWithSpecifiedType % items.size
                if (items[tempFrame].type == menuType) {
                    break
                }

                // choose next item
                frameWithSpecifiedType += increment
            }

            binding.fragments.setCurrentItem(frameWithSpecifiedType, false)
        }
    }
}
