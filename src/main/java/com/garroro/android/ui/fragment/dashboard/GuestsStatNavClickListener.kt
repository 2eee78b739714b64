/*
 * Handles taps on the guest statistics screen: index 0 opens the guest list with 1, index 1
 * navigates to the invite screen, and any other index opens the list with 4.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garroro.android.R

class GuestsStatNavClickListener(val fragment:GuestsStatFragment, val switchIndex: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (switchIndex) {
            0 ->{
                fragment.openGuestsFragment(1)
            }
            1 ->{
                fragment.findNavController().navigate(R.id.action_guestsStatFragment_to_inviteNewFragment, null, null)
            }
            else ->{
                fragment.openGuestsFragment(4)
            }
        }
    }

}
