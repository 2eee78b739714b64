package com.garroro.android.ui.fragment.editor

import android.text.Editable
import android.text.TextWatcher

class RsvpNameTextWatcher(val fragment: EditRSVPFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable) = Unit

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

    /**
     * Shows the save action on every text change, including each typed character.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        fragment.showSaveAction()
    }
}
