package com.garroro.android.ui.fragment.startup

import android.view.View
import app.databinding.SignInDemoBaseBinding

/**
 * Acts once on the next layout of the view, then stops listening.
 *
 * @param binding binding holding the demo list
 */
class StartLayoutChangeListener(private val binding: SignInDemoBaseBinding) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so the call below runs only on the first layout after registration.
        view.removeOnLayoutChangeListener(this)
        binding.demoList.smoothScrollToPosition(2)
    }

}
