/*
 * Shows a list of sub-events as swipeable pages under a horizontal strip of tabs, and keeps the
 * two in step both ways. Tapping a tab moves the pager, and each page change updates the tab
 * highlight and currentSubEventId. subEvents is the one list that the tab adapter, the pager
 * adapter and the page listener all index by position. The view is built in onCreateView, and the
 * divider colour is applied later in onBaseActivityReady. Pulling past either end of the pager
 * long enough closes the screen.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.adapters.TinySubEventListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.isLightColor
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.CountViewModel
import com.garroro.datalayer.db.dto.SubEvent
import app.databinding.ViewPagerBinding

class SwipeableSubEventsFragment : BaseFragment() {

    lateinit var binding: ViewPagerBinding
    val tabAdapter: TinySubEventListAdapter
    /**
     * Indexed by pager position in getCount, getPageTitle, getItem and onPageSelected, so each
     * position the pager can report must have an entry here.
     */
    var subEvents: List<SubEvent> = emptyList()
    /**
     * Id of the sub-event on the selected page; it stays 0 until onPageSelected runs.
     */
    var currentSubEventId: Int = 0

    init {
        // The listener reads binding only when a tab is clicked, which happens after onCreateView
        // has assigned it; the smooth setCurrentItem then fires onPageSelected, which moves the
        // tab highlight.
        tabAdapter = TinySubEventListAdapter(subEvents, object : TinySubEventListAdapter.OnSubEventClickListener {
            override fun onItemClick(event: SubEvent, position: Int) {
                binding.pager.apply { setCurrentItem(position, true) }
            }
        })
    }

    override fun onBaseActivityReady(activity: BaseActivity, guestId: Int) {
        // When the primary colour counts as light, the divider takes the secondary colour;
        // otherwise it uses the primary.
        val color = if (activity.guestStats.primaryColor.isLightColor()) activity.guestStats.secondaryColor else activity.guestStats.primaryColor
        binding.divider.setBackgroundColor(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            // The model is scoped to the activity, so the count is shared through that owner,
            // while the observation follows this fragment's lifecycle.
            val model = ViewModelProvider(this).get(CountViewModel::class.java)
            model.count.observe(this@SwipeableSubEventsFragment, LiveDataObserverDispatcher(this@SwipeableSubEventsFragment, 20))
        }
        SubEventsRepository.observeSubEvents().observe(this, FragmentUpdateObserver(this, 13))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_events_swipable, container, false)
        binding.refresh()
        super.onCreateView(inflater, container, savedInstanceState)
        binding.divider.applyCutoutTopMargin()

        // Tabs run horizontally in the list above the pager.
        binding.list.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = tabAdapter

        // childFragmentManager holds the page fragments, so they are nested under this fragment
        // rather than the activity.
        binding.pager.adapter = SubEventsPagerAdapter(childFragmentManager)
        binding.pager.addOnPageChangeListener(pageChangeListener)

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_content, "section-sub-events-carousel", "User opens sub-events carousel screen!")
        return binding.root
    }

    // Leaves the screen when the user keeps pulling past the first or the last page
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        // Counts consecutive scroll callbacks resting exactly on the first or last page; the
        // eighth in a row exceeds 7 and triggers back navigation, and any callback elsewhere
        // resets it to 0.
        var overscrollCount = 0

        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            // With a single sub-event, position 0 is also the last, so this first branch handles
            // it.
            if (position == subEvents.size - 1 && offsetPixels == 0) {
                overscrollCount++
                if (overscrollCount > 7) baseActivity?.onBackPressed()
                return
            }
            if (position == 0 && offsetPixels == 0) {
                overscrollCount++
                if (overscrollCount > 7) baseActivity?.onBackPressed()
                return
            }
            overscrollCount = 0
        }

        override fun onPageSelected(position: Int) {
            // notifyDataSetChanged rebinds every tab, so both the previously selected and the
            // newly selected tab redraw.
            tabAdapter.selectedPosition = position
            tabAdapter.notifyDataSetChanged()
            currentSubEventId = subEvents[position].id
        }

        override fun onPageScrollStateChanged(state: Int) {}

    }

    override fun onPause() {
        super.onPause()
        // Resets the count so pulls made before the pause do not carry over when the screen
        // returns.
        pageChangeListener.overscrollCount = 0
    }

    //region adapter

    inner class SubEventsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int = subEvents.size

        override fun getPageTitle(position: Int): CharSequence {
            return subEvents[position].name
        }

        /**
         * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet;
         * the new SubEventFragment gets its sub-event id under the SUB_EVENT argument.
         */
        override fun getItem(position: Int): Fragment {
            val subEventId = subEvents[position].id
            val bundle = Bundle()
            bundle.putInt("SUB_EVENT", subEventId)
            return SubEventFragment().apply {
                arguments = bundle
            }
        }

    }

    //endregion

    companion object {

        const val START_INDEX = 0

    }

}
