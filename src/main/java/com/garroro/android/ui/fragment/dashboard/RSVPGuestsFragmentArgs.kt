package com.garroro.android.ui.fragment.dashboard

/**
 * Arguments of RSVPGuestsFragment: the sub-event whose guests are listed and the RSVP status
 * filter ("filter", matched against RSVPStatus.status ignoring case). RSVPGuestsFragment reads
 * both keys from its bundle itself and takes this class's loader for it.
 */
data class RSVPGuestsFragmentArgs(val subEventId: Int, val filter: String?)
