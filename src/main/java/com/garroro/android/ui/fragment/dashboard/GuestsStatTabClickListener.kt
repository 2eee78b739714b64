/*
 * Click listener for guest statistics tabs. caseIndex 0 opens the guests screen with argument 0,
 * and any other index opens it with argument 4.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View

class GuestsStatTabClickListener(
        val thisRef: GuestsStatFragment,
        val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {

                thisRef.openGuestsFragment(0)

            }
            else -> {

                thisRef.openGuestsFragment(4)

            }
        }
    }


}
