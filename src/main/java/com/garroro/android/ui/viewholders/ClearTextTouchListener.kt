/*
 * Touch handler for an editor item's text field: on finger-down it reports the owning holder to
 * its listener and detaches the label watcher from the edit text.
 */
package com.garroro.android.ui.viewholders

import android.view.MotionEvent
import android.view.View
import app.databinding.FormInputBinding

class ClearTextTouchListener(val owner: EditorItemViewHolder, val binding: FormInputBinding, val watcher: LabelTextWatcher) : View.OnTouchListener{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN){
            owner.listener.onStoryClicked(owner)
            binding.editText.removeTextChangedListener(watcher)
        }
        view.performClick()
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
