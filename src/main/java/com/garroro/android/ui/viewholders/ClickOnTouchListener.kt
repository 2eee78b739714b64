/*
 * Signals the start of an edit to the host's callback on touch-down; returning false after
 * performClick lets the view still handle the touch.
 */
package com.garroro.android.ui.viewholders

import android.view.MotionEvent
import android.view.View

class ClickOnTouchListener(val host: TextInputViewHolder) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(event.actionMasked == MotionEvent.ACTION_DOWN) {
            this.host.callback.onEditStarted(host)
        }
        v.performClick()
        return false
    }

}
