/*
 * Handles two clicks on the guest statistics screen. Type 0 opens contact import once
 * READ_CONTACTS is granted, and otherwise asks for it with request code 1. Any other type calls
 * openGuestsFragment(2).
 */
package com.garroro.android.ui.fragment.dashboard

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat.checkSelfPermission

class GuestsStatClickListener3(val fragment: GuestsStatFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> with(fragment) {
                // context!! throws if the fragment is not attached when clicked.
                if (checkSelfPermission(
                        context!!, Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The answer comes back to the fragment's permission-result callback with
                    // request code 1. This click does not navigate after asking.
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        1
                    )
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(ActionGuestsStatFragmentToContactsImportFragment(true))
                }
            }
            else -> fragment.openGuestsFragment(2)
        }
    }
}
