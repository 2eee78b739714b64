/*
 * Reports each text change of a choice row to the listener, together with the holder's current
 * adapter position.
 */
package com.garroro.android.ui.viewholders

import android.text.Editable
import android.text.TextWatcher

class PositionTextWatcher(val owner: GalleryItemViewHolder2) : TextWatcher{
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text is sent as the four-character string null, because toString on a null receiver
        // returns that string.
        owner.listener.onChoiceTextChanged(owner.adapterPosition, s.toString())
    }

}
