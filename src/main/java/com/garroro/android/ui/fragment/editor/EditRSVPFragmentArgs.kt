/*
 * Has no fields, so any two instances are equal and hashCode is always 0*31+0 = 0. toString
 * reports widgetId and typeId as 0.
 */
package com.garroro.android.ui.fragment.editor

class EditRSVPFragmentArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditRSVPFragmentArgs) return false
        return true
    }

    override fun hashCode(): Int = Integer.hashCode(0) * 31 + Integer.hashCode(0)

    override fun toString(): String = "EditRSVPFragmentArgs(widgetId=" + 0 + ", typeId=" + 0 + ")"
}
