package com.garroro.android.data

import com.garroro.android.repo.RSVPsRepository

/**
 * Chooses whose RSVP answers RSVPsRepository loads.
 */
object GuestManager {

    /**
     * No guest or group was chosen: the answers are the signed-in user's own.
     */
    fun useDefaultGuest() {
        RSVPsRepository.guestId = RSVPsRepository.userId
    }

    /**
     * The answers are read as an admin: a successful guest load is followed by the admin load.
     */
    fun enableAdminMode() {
        RSVPsRepository.isAdmin = true
        RSVPsRepository.reloadPending = true
    }
}
