/*
 * Starts sign-in on the email screen when the keyboard's Done action fires or when Enter is
 * pressed down.
 */
package com.garroro.android.ui.fragment.startup

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SignInEmailEditorActionListener(private val fragment: SignInEmailFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null
                && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.submitSignIn()
        }
        // Returning false leaves the action unconsumed, so the view's default handling still runs.
        return false
    }

}
