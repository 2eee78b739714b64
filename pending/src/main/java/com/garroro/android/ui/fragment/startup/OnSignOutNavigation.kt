package com.garroro.android.ui.fragment.startup

import androidx.navigation.fragment.findNavController
import com.garroro.android.R

internal fun AccountDashboardFragment.popToStart() {
    val navController = findNavController()
    // Pops back to startFragment, keeping it; returns false if it is absent.
    val poppedStart = navController.popBackStack(R.id.startFragment, false, false)
    // c() runs only after a successful pop.
    if (poppedStart) {
        navController.c()
    }
}
