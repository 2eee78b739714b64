/*
 * Touch handler that performs a click on every event without consuming it.
 */
package com.garroro.android.ui.viewholders

import android.view.MotionEvent
import android.view.View

class PerformClickTouchListener: View.OnTouchListener{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.performClick()
        return false
    }
}
