/*
 * Touch handler for a key group field: on finger-down it reports the holder as dragged and
 * detaches the value watcher.
 */
package com.garroro.android.ui.viewholders

import android.view.MotionEvent
import android.view.View
import app.databinding.FormInputBinding

class ResetTextTouchListener(val owner: EditorFieldViewHolder, val binding: FormInputBinding, val watcher: ValueTextWatcher) : View.OnTouchListener{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN){
            owner.listener.onKeyGroupDragged(owner)
            // Removing the watcher here keeps later text changes from updating the key group until
            // focus reattaches it.
            binding.editText.removeTextChangedListener(watcher)
        }
        view.performClick()
        return false
    }
}
