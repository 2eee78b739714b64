/*
 * Click listener for guest statistics views. It opens the guests screen through openGuestsFragment
 * with argument 0 for every caseIndex value.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View

class GuestsStatDefaultClickListener(
        val thisRef: GuestsStatFragment,
        val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {

                thisRef.openGuestsFragment(0)

            }
            else -> {

                thisRef.openGuestsFragment(0)

            }
        }
    }



}
