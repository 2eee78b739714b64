/*
 * Handles taps on the guest statistics screen. Type 0 starts the contacts import and first asks
 * for the contacts permission if it is not granted. Any other type opens the guests list at index
 * 0.
 */
package com.garroro.android.ui.fragment.dashboard

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat

class GuestsStatClickListener2(val fragment: GuestsStatFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                if (ContextCompat.checkSelfPermission(
                        fragment.context!!,
                        Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 1 marks this permission request. No navigation happens on this
                    // tap, so a later tap checks again and navigates once access is granted.
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        1
                    )
                } else {
                    NavHostFragment.findNavController(fragment).navigate(ActionGuestsStatFragmentToContactsImportFragment(true))
                }
            }
            else -> {
                fragment.openGuestsFragment(0)
            }
        }
    }
}
