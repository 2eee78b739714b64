/*
 * A class with no fields whose equality, hash and text form act as if it held a single sub-event
 * id of zero.
 */
package com.garroro.android.ui.fragment.editor

// The sub-event id is always 0, so all instances are equal.
class EditSubEventRSVPFragmentsArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditSubEventRSVPFragmentsArgs) return false
        return true
    }

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString(): String {
        // Every instance gives the same text, EditSubEventRSVPFragmentsArgs(subEventId=0).
        val sb = StringBuilder("EditSubEventRSVPFragmentsArgs(subEventId=")
        sb.append(0)
        sb.append(')')
        return sb.toString()
    }

}
