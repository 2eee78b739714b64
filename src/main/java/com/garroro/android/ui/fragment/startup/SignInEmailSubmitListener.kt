/*
 * Submits sign-in from the email screen when the Done action arrives or when Enter goes down.
 */
package com.garroro.android.ui.fragment.startup

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Sign in email submit listener.
 */
class SignInEmailSubmitListener(val fragment: SignInEmailFragment) : TextView.OnEditorActionListener{

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // && binds tighter than ||, so Done alone is enough, while a key event must be an Enter
        // key-down.
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null
                && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.submitSignIn()
        }
        return false
    }

}
