/*
 * Shows a short intro screen that reveals three dots one at a time and then moves on to the
 * wizard. Once the first dot is laid out, four Runnables are posted with fixed delays through
 * postDot, which keeps each one so that onDestroyView can cancel any still pending. An analytics
 * event is logged every time the view is created.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.navigateSafely
import com.garroro.android.ui.base.BaseFragment
import app.databinding.AvatarPickerBinding

class LetThePartyBeginFragment : BaseFragment() {
    lateinit var binding: AvatarPickerBinding

    /**
     * Handler of the view posted to last; onDestroyView uses it to remove every Runnable kept in
     * dotCallbacks.
     */
    private var dotHandler: Handler? = null
    private val dotCallbacks = mutableListOf<Runnable>()

    /**
     * The Runnable is recorded before posting so it can be removed later.
     */
    private fun postDot(view: View, runnable: Runnable, delayMillis: Long) {
        dotHandler = view.handler
        dotCallbacks.add(runnable)
        view.handler.postDelayed(runnable, delayMillis)
    }

    /**
     * Pending reveals and the navigation are removed before the view goes away, so none of them
     * touches the old binding or navigates after this screen is gone.
     */
    override fun onDestroyView() {
        dotCallbacks.forEach { dotHandler?.removeCallbacks(it) }
        dotCallbacks.clear()
        dotHandler = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_let_the_party_begin, container, false)

        super.onCreateView(inflater, container, savedInstanceState)

        // Reveal the dots one after another, then move on to the wizard
        binding.dot1.doOnLayout {
            // All four are posted at the same moment, so the delays share one start: dots appear
            // at 200, 700 and 1200 ms, 500 ms apart, and navigation follows 300 ms after the third
            // dot.
            postDot(binding.dot1, ShowFirstDot(this), 200)
            postDot(binding.dot2, ShowSecondDot(this), 700)
            postDot(binding.dot3, ShowThirdDot(this), 1200)
            postDot(binding.dot3, NavigateToWizard(this), 1500)
        }

        // log analytics
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_login,
            "section-let-the-party-begin",
            "User opens let-the-party-begin screen!"
        )

        return binding.root
    }

    /**
     * A null transition makes TransitionManager use its default animation for the visibility
     * change.
     */
    class ShowFirstDot(private val fragment: LetThePartyBeginFragment) : Runnable {
        override fun run() {
            TransitionManager.beginDelayedTransition(
                fragment.binding.rootLayout, null
            )
            fragment.binding.dot1.isVisible = true
        }

    }

    class ShowSecondDot(private val fragment: LetThePartyBeginFragment) : Runnable {
        override fun run() {
            TransitionManager.beginDelayedTransition(
                fragment.binding.rootLayout, null
            )
            fragment.binding.dot2.isVisible = true
        }

    }

    class ShowThirdDot(private val fragment: LetThePartyBeginFragment) : Runnable {
        override fun run() {
            TransitionManager.beginDelayedTransition(
                fragment.binding.rootLayout, null
            )
            fragment.binding.dot3.isVisible = true
        }

    }

    /**
     * Runs last, at 1500 ms.
     */
    class NavigateToWizard(private val fragment: LetThePartyBeginFragment) : Runnable {
        override fun run() {
            NavHostFragment.findNavController(fragment)
                .navigateSafely(R.id.action_letThePartyBeginFragment_to_wizardFragment)
        }

    }
}
