/*
 * Calls the email screen's submit step on the Done action or on an Enter key-down. Key-up events
 * for Enter are ignored.
 */
package com.garroro.android.ui.fragment.startup

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Sign in email enter key listener will trigger the sign in process.
 */
class SignInEmailEnterKeyListener(val fragment: SignInEmailFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null
                && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.submitSignIn()
        }
        // False reports the action as not consumed, so the view still handles it.
        return false
    }
}
