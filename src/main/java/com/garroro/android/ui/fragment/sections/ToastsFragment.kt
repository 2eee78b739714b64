/*
 * Toasts section screen that resets the activity-wide position to 0 and observes it, inflates its
 * layout, asks ToastsRepository to refresh stale data and logs the screen opening.
 * showChildFragment then stacks child fragments in the toasts container, and each call pushes one
 * back-stack entry under its tag.
 */
package com.garroro.android.ui.fragment.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.ToastsRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.DashboardObserver2
import com.garroro.android.ui.viewmodels.PositionViewModel
import app.databinding.ToastsBinding

class ToastsFragment : BaseFragment() {

    lateinit var binding: ToastsBinding

    private companion object {

        const val DEFAULT_STATE = 0

    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance;
     * activity!! throws if this is first read before the fragment is attached.
     */
    private val viewModel: PositionViewModel by lazy {

        ViewModelProvider(activity!!).get(PositionViewModel::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        viewModel.setPosition(DEFAULT_STATE)

        // The observer is tied to this fragment's lifecycle, not to its view's.
        viewModel.position.observe(this, DashboardObserver2(this, 12))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_section_toasts_bg,
                container, false)

        binding.lifecycleOwner = this

        super.onCreateView(inflater, container, savedInstanceState)

        ToastsRepository
                .refreshToastsIfStale()

        binding.refreshLayout.visibility = View.GONE

        updateImageVisibility(binding.icon)

        binding.container.minHeight = baseActivity!!.getNavigationOffset()

        MainApp.requireInstance().logSelectContent(
                type = R.string.event_type_open_screen_section,
                id = "section-toasts-bg",
                name = "User opens toasts section screen!")

        return binding.root

    }

    fun showChildFragment(fragment: BaseFragment, tag: String, animations: IntArray) {

        val transaction =
                childFragmentManager
                        .beginTransaction()

        // Expects at least four resource ids in setCustomAnimations order: enter, exit, popEnter,
        // popExit; a shorter array throws.
        transaction
                .setCustomAnimations(
                        animations[0],
                        animations[1],
                        animations[2],
                        animations[3])

        // The first child is added, and later ones replace the current child; only that second
        // path hides the empty text.
        if (childFragmentManager.backStackEntryCount == 0) {

            transaction.add(R.id.layout_toasts_container, fragment, tag)

        } else {

            transaction.replace(R.id.layout_toasts_container, fragment, tag)

            binding.emptyText.visibility = View.GONE
        }

        transaction.addToBackStack(tag).commit()

    }

}
