/*
 * Routes taps on the guest statistics screen: index 0 opens the guest list with 1, index 1 shows a
 * plus-one picker, and any other index opens the list with 3.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.View
import com.garroro.android.ui.pickers.PlusOnePicker

class GuestsStatClickListener(val fragment:GuestsStatFragment, val switchIndex: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (switchIndex) {
            0 ->{
                fragment.openGuestsFragment(1)
            }
            1 ->{
                val binding = fragment.binding
                val picker = PlusOnePicker()
                val bundle = Bundle()
                // The picker starts at the number shown in noteText, and text that isn't a whole
                // number throws here. The count the user picks goes to PlusOneCallback.
                bundle.putInt("CURRENT", binding.noteText.text.toString().toInt())
                picker.arguments = bundle
                picker.countListener =
                    PlusOneCallback(
                        fragment
                    )
                picker.show(fragment.childFragmentManager, "")
            }
            else ->{
                fragment.openGuestsFragment(3)
            }
        }
    }

}
