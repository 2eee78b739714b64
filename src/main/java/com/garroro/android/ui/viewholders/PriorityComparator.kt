/*
 * Orders GuestAccess items by guestId in ascending natural order, ignoring every other field.
 */
package com.garroro.android.ui.viewholders

import app.model.GuestAccess

class PriorityComparator: Comparator<GuestAccess> {
    override fun compare(o1: GuestAccess, o2: GuestAccess): Int {
        return compareValues(o1.guestId, o2.guestId)
    }
}
