/*
 * Hands every touch on the view to the activity's gestureHelper, whose result becomes the return
 * value.
 */
package com.garroro.android.ui.base

import android.view.MotionEvent
import android.view.View

class TouchHandler(private val activity: BaseActivity) : View.OnTouchListener {
    
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return activity.gestureHelper!!.onTouchEvent(event)
    }

}
