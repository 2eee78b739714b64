package com.garroro.android.ui.viewholders

import android.text.Editable
import android.text.TextWatcher

class ForwardTextWatcher(val owner: TextInputViewHolder): TextWatcher{
    override fun afterTextChanged(text: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Every keystroke is reported as a rename of the section at the current position. Null text is
     * forwarded as an empty name.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        owner.callback.onSectionRenamed(owner.adapterPosition, s?.toString().orEmpty())
    }

}
