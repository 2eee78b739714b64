/*
 * Holds a guest id and current flag, defaulting to zero and false.
 */
package com.garroro.android.ui.fragment.dashboard

data class GuestEditFragmentArgs(
    val guestId: Int = 0,
    val isCurrent: Boolean = false
)
