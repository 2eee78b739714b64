/*
 * Copies the cover title field into frag.menuSection.title on every edit, storing null if the text
 * is null, and then shows the fragment's save action.
 */
package com.garroro.android.ui.fragment.editor.section

import android.text.Editable
import android.text.TextWatcher

class CoverSettingsTextWatcher(private val frag: CoverSettingsFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        frag.menuSection.title = if (s == null) null else s.toString()
        frag.showSaveAction()
    }
}
