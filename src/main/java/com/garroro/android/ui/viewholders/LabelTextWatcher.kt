/*
 * On every text change it overwrites the bound story's title with the full text, then passes the
 * mutated story to the editor item's listener.
 */
package com.garroro.android.ui.viewholders

import android.text.Editable
import android.text.TextWatcher
import app.model.Story

class LabelTextWatcher(val value: Story, val owner: EditorItemViewHolder) : TextWatcher{
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        value.title = s.toString()
        owner.listener.onStorySelected(value)
    }

}
