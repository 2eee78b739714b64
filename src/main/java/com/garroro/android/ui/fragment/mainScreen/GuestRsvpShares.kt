package com.garroro.android.ui.fragment.mainScreen

import app.model.GuestAccess
import com.garroro.android.model.enums.RSVPStatus

// The home screen's RSVP chart: the share, in whole percent, of the stored answers
// (GuestAccess.attend, one row per guest and sub-event) that accept, decline or say maybe; the
// rest have no answer. An empty list gives 0 for each.

private fun List<GuestAccess>.percentWhere(test: (GuestAccess) -> Boolean): Float =
    if (isEmpty()) 0f else (count(test) * 100 / size).toFloat()

private fun List<GuestAccess>.percentOf(answer: RSVPStatus): Float =
    percentWhere { it.attend.equals(answer.status, ignoreCase = true) }

val List<GuestAccess>.correctedAccepted: Float get() = percentOf(RSVPStatus.ACCEPTED)

val List<GuestAccess>.correctedNotAccepted: Float get() = percentOf(RSVPStatus.DECLINED)

val List<GuestAccess>.correctedKeepInformed: Float get() = percentOf(RSVPStatus.MAYBE)

val List<GuestAccess>.correctedNoAnswer: Float
    get() = percentWhere { guest -> listOf(RSVPStatus.ACCEPTED, RSVPStatus.DECLINED, RSVPStatus.MAYBE).none { guest.attend.equals(it.status, ignoreCase = true) } }
