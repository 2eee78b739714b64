/*
 * Attaches the value watcher to the edit text while it has focus and removes it on focus loss, so
 * only the focused field updates its key group.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.databinding.FormInputBinding

class FocusAttachListener(val binding: FormInputBinding,
                          val watcher: ValueTextWatcher): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) = with(binding){
        if (hasFocus){
            editText.addTextChangedListener(watcher)
        }else{
            editText.removeTextChangedListener(watcher)
        }
    }
}
