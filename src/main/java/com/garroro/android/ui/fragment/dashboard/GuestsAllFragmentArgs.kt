/*
 * Carries the group id argument, which is 0 when none is given.
 */
package com.garroro.android.ui.fragment.dashboard

data class GuestsAllFragmentArgs(
	val groupId: Int = 0
)
