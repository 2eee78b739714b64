/*
 * Swipeable toasts section that reads its section id from the ID argument, defaulting to 0. While
 * the view exists, it hands the toasts list from the database to DashboardChangeObserver.
 * ToastPagerAdapter turns a toast list into pages, with one ToastFragment per toast that carries
 * that toast's id.
 */
package com.garroro.android.ui.fragment.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.base.BaseFragment
import app.databinding.ToastsSwipeableBindingBase
import app.model.EventToast

class ToastsSwipeableFragment : BaseFragment() {

    lateinit var binding: ToastsSwipeableBindingBase

    private companion object {

        const val DEFAULT_STATE = 0
    }

    var sectionId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_section_toasts_swipeable,
                container, false)

        binding.lifecycleOwner = this

        super.onCreateView(inflater, container, savedInstanceState)

        sectionId = arguments?.getInt("ID") ?: 0

        MainApp.requireInstance()
                .database
                .toastsDao()
                .getToasts(MainApp.requireInstance().count)
                .observe(
                        viewLifecycleOwner,
                        DashboardChangeObserver(this, 18))

        return binding.root

    }

    /**
     * The fragment manager must not be null; the !! throws at construction otherwise.
     */
    inner class ToastPagerAdapter(

            fragmentManager: FragmentManager?,
            private val list: List<EventToast>
    ) : FragmentStatePagerAdapter(fragmentManager!!) {

        override fun getItem(position: Int): Fragment {

            // Builds a new fragment on each call and passes the toast's id as its ID argument; a
            // position outside the list makes list[position] throw.
            val fragment = ToastFragment()
            val data = Bundle()
            val singleItem =
                    list[position]

            data.putInt("ID", singleItem.id)

            fragment.arguments = data

            return fragment
        }

        /**
         * The page count equals the list size, so an empty list shows no pages.
         */
        override fun getCount(): Int {

            return list.size

        }

    }

}
