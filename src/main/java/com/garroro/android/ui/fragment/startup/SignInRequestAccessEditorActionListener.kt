package com.garroro.android.ui.fragment.startup

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Triggers the request access process when the done action or the enter key is pressed.
 */
class SignInRequestAccessEditorActionListener(val fragment: SignInRequestAccessFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Requests access on Done or on Enter key-down only, so one Enter press triggers a single
        // request.
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null
                && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.requestAccess()
        }
        // Never consumes the action.
        return false
    }

}
