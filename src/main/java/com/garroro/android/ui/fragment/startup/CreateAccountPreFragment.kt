/*
 * Shows the pre-sign-up carousel: a ViewPager2 of slides with a horizontal list of dots above it.
 * Each page change moves the dot highlight and swaps the two button texts under a shared animated
 * transition. Opening the screen logs a select-content event through MainApp.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.widget.ViewPager2
import app.databinding.CreateAccountPreBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.adapter.login.PreCreateAdapter
import com.garroro.android.ui.adapter.login.SmallDotAdapter
import com.garroro.android.ui.base.BaseStartFragment

class CreateAccountPreFragment : BaseStartFragment() {

  private lateinit var binding: CreateAccountPreBinding

  private lateinit var dotAdapter: SmallDotAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The view returned by the superclass is ignored; this fragment's own binding root is what is
    // returned.
    super.onCreateView(inflater, container, savedInstanceState)
    binding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_create_account_pre, container,
      false
    )
    // Lets layout binding expressions call methods on this fragment.
    binding.fragment = this

    dotAdapter = SmallDotAdapter()

    // setup top dot indicator
    binding.pagesList.layoutManager = LinearLayoutManager(
      binding.pagesList.context, LinearLayoutManager.HORIZONTAL, false
    )
    binding.pagesList.adapter = dotAdapter

    // setup slider
    val sliderAdapter = PreCreateAdapter()
    binding.viewPager.adapter = sliderAdapter

    // The callback mirrors the pager position into the dot adapter and the texts; the dots have no
    // listener, so this is the only sync path.
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        val oldSelected = dotAdapter.selectedPosition
        dotAdapter.selectedPosition = position
        dotAdapter.notifyItemChanged(position)
        // Both rows are redrawn so the old dot loses its highlight; paging from 0 to 1 rebinds
        // item 1, then item 0.
        dotAdapter.notifyItemChanged(oldSelected)

        // animate the text change
        val parent = binding
        // The lazy set is built on the first page change and reused for every later one.
        val transition = this@CreateAccountPreFragment.transition
        // The delayed transition must start before the texts change so that the change is
        // animated.
        TransitionManager.beginDelayedTransition(parent.rootLayout, transition)
        // Only positions 0 to 2 have texts; any other position keeps whatever was shown.
        when (position) {
          0 -> {
            parent.signUpButton.setText(R.string.pre_sign_up_title_1)
            parent.loginButton.setText(R.string.pre_sign_up_text_1)
          }
          1 -> {
            parent.signUpButton.setText(R.string.pre_sign_up_title_2)
            parent.loginButton.setText(R.string.pre_sign_up_text_2)
          }
          2 -> {
            parent.signUpButton.setText(R.string.pre_sign_up_title_3)
            parent.loginButton.setText(R.string.pre_sign_up_text_3)
          }
        }
      }
    })

    MainApp.requireInstance().logSelectContent(
      R.string.event_type_open_screen_login,
      "create-account-info",
      "User opens create account info screen!"
    )

    return binding.root
  }

  // Sync texts animator
  private val transition: TransitionSet by lazy {
    // All five transitions run at once over 500 ms, with text fading out and in while bounds,
    // clips and transforms ease between states.
    TransitionSet().apply {
      addTransition(ChangeBounds())
      addTransition(ChangeClipBounds())
      addTransition(ChangeTransform())
      addTransition(Fade(Fade.IN))
      addTransition(Fade(Fade.OUT))
      duration = 500
      ordering = TransitionSet.ORDERING_TOGETHER
      interpolator = AccelerateDecelerateInterpolator()
    }
  }
}
