/*
 * Attaches the label watcher while the edit text has focus and removes it on focus loss, so story
 * titles change only through the focused field.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.databinding.FormInputBinding

class FocusAttachWatcherListener(val binding: FormInputBinding,
                                 val watcher: LabelTextWatcher): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) = with(binding){
        if (hasFocus){
            editText.addTextChangedListener(watcher)
        }else{
            editText.removeTextChangedListener(watcher)
        }
    }
}
