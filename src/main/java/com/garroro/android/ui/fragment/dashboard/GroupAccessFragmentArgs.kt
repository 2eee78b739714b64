/*
 * Holds no state: any two instances of this class are equal, so hashCode returns the constant 0 to
 * match.
 */
package com.garroro.android.ui.fragment.dashboard

class GroupAccessFragmentArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "GroupAccessFragmentArgs(groupId=0)"
    }
}
