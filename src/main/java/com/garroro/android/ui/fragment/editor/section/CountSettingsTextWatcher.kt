/*
 * Marks the count settings form as changed: every text change shows the fragment's save action,
 * and the other two callbacks do nothing.
 */
package com.garroro.android.ui.fragment.editor.section

import android.text.Editable
import android.text.TextWatcher

class CountSettingsTextWatcher(private val frag: CountSettingsFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        frag.showSaveAction()
    }

    override fun afterTextChanged(s: Editable?) {}
}
