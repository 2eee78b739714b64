/*
 * Passes the given guests to the fragment for import when the dialog's negative action fires.
 */
package com.garroro.android.ui.fragment.dashboard

import app.model.Guest
import app.ui.AlertBuilder

internal class GuestsSectionsUpdate(val fragment: GuestsStatFragment, val sections: List<Guest>): AlertBuilder.DialogCallbacks() {
  override fun onNegative() {
    fragment.sendImport(sections)
  }

}
