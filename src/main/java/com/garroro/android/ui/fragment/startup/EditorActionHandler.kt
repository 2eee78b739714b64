/*
 * Sends a keyboard submit from a text field to signIn() on the screen chosen by kind. Kind 0 casts
 * the fragment to CreateAccountFragment, and any other kind casts it to SignInCodeFragment.
 */
package com.garroro.android.ui.fragment.startup

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.garroro.android.ui.base.BaseStartFragment

// kind 0 serves CreateAccountFragment, any other kind serves SignInCodeFragment
class EditorActionHandler(val fragment: BaseStartFragment, val kind: Int) :
    TextView.OnEditorActionListener {
    public override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (this.kind) {
            0 -> {
                // A fragment of any other class throws ClassCastException here.
                val fragment = this.fragment as CreateAccountFragment
                // The handler fires on the Done action or on an Enter key-down, so the matching
                // key-up does not submit a second time.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
                ) fragment.signIn()
            }

            else -> {
                val fragment = this.fragment as SignInCodeFragment
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
                ) fragment.signIn()
            }
        }
        // Returning false leaves the action unconsumed, so the TextView still applies its own
        // default handling.
        return false
    }
}
