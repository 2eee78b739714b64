/*
 * Argument holder with no fields: any two instances are equal, hashCode is always 0, and toString
 * returns fixed text.
 */
package com.garroro.android.ui.fragment.dashboard

 class GuestAccessFragmentArgs {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestAccessFragmentArgs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // 31 * 0 stays 0, so the hash never varies.
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "GuestAccessFragmentArgs(guestId=0)"
    }
}
