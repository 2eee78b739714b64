package com.garroro.android.ui.fragment.startup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garroro.android.R

/**
 * Navigation actions leaving the account sign-in screen: after a signed-in account is stored it
 * goes on to the account dashboard (no arguments).
 */
class SignInAccountFragmentDirections private constructor() {

    companion object {
        fun actionSignInAccountFragmentToFragmentAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInAccountFragment_to_accountDashboardFragment)
    }
}
