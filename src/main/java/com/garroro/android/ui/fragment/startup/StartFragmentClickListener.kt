package com.garroro.android.ui.fragment.startup

import android.view.View

/**
 * Click listener for the start screen; [index] 0 runs the first action, any other value the second.
 */
class StartFragmentClickListener(val fragment : StartFragment,val index:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any index other than 0, including negatives, navigates to sign-in.
        when (index) {
            0 -> fragment.navigateToAccountDashboard()
            else -> fragment.navigateToSignInAccount()
        }
    }

}
