/*
 * Shows the key people fragment's save action on every text change; the before and after callbacks
 * are empty, so nothing else reacts here.
 */
package com.garroro.android.ui.fragment.editor.section

import android.text.Editable
import android.text.TextWatcher

class KeyPeopleSettingsTextWatcher(private val frag: KeyPeopleSettingsFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        frag.showSaveAction()
    }

    override fun afterTextChanged(s: Editable?) {}
}
