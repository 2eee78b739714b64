/*
 * On every text change it overwrites the bound key group's title with the full text, then passes
 * the mutated group to the field holder's listener.
 */
package com.garroro.android.ui.viewholders

import android.text.Editable
import android.text.TextWatcher
import app.model.KeyGroup

class ValueTextWatcher(val value: KeyGroup, val owner: EditorFieldViewHolder) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        value.title = s.toString()
        owner.listener.onKeyGroupSelected(value)
    }

}
