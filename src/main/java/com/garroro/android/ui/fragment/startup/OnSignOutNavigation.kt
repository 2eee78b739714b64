package com.garroro.android.ui.fragment.startup

import androidx.navigation.fragment.findNavController
import com.garroro.android.R

internal fun AccountDashboardFragment.popToStart() {
    val navController = findNavController()
    // Pops back to startFragment, keeping it; returns false if it is absent. After a successful
    // pop, popBackStack itself tells the listeners of the new destination.
    navController.popBackStack(R.id.startFragment, false)
}
