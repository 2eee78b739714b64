/*
 * Sends a click to the guest editor for action 0, or to the fragment's openGuestsFragment with
 * argument 2 for any other action code.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garroro.android.R

class GuestsStatClickListener4(
    private val fragment: GuestsStatFragment,
    private val action: Int
) : View.OnClickListener
{
    override fun onClick(p0: View?) {
        when (action)
        {
            0 -> fragment.findNavController().navigate(R.id.action_guestsStatFragment_to_guestEditFragment)
            else -> fragment.openGuestsFragment(2)
        }
    }

}
