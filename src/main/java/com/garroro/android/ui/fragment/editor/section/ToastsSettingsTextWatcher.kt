/*
 * Watches a text field and reveals the toasts settings screen's save action as soon as its
 * contents change.
 */
package com.garroro.android.ui.fragment.editor.section

import android.text.Editable
import android.text.TextWatcher

class ToastsSettingsTextWatcher(val fragment: ToastsSettingsFragment) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  /**
   * No diff is checked, so any keystroke or programmatic setText counts as a change.
   */
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    fragment.showSaveAction()
  }

  override fun afterTextChanged(s: Editable?) {}
}
