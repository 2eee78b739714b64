package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle

import androidx.navigation.NavDirections

import com.garroro.android.R

/**
 * Opens the guest editor through its global action; the keys are those GuestEditFragment reads.
 * A guestId of 0 with isCurrent set opens the signed-in user's own profile.
 */
data class DashboardToGuestEditAction(
    val guestId: Int = 0,
    val isCurrent: Boolean = false
) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_guestEditFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putInt("guestId", this@DashboardToGuestEditAction.guestId)
        putBoolean("isCurrent", this@DashboardToGuestEditAction.isCurrent)
    }
}
