package com.garroro.android.ui.fragment.startup

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Creates a new [android.widget.TextView.OnEditorActionListener] on [SignInAccountFragment] to
 * listen for event to process the sign in logic.
 *
 * @param fragment Sign in account fragment attached
 */
class SignInAccountEditorActionListener(val fragment: SignInAccountFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done action, or Enter on key-down only, so the matching key-up does not sign in again.
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null
                && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.signIn()
        }
        // false leaves the action unconsumed.
        return false
    }
}
