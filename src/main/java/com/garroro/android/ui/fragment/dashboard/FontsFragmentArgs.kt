package com.garroro.android.ui.fragment.dashboard

/**
 * Navigation arguments of the fonts screen.
 */
data class FontsFragmentArgs(
    val isOnlySelect: Boolean = false
)
