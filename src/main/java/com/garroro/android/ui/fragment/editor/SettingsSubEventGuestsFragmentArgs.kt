/*
 * Has no fields, so all instances are equal and hash to 0. toString always reports subEventId 0
 * and isPublic false.
 */
package com.garroro.android.ui.fragment.editor

class SettingsSubEventGuestsFragmentArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsSubEventGuestsFragmentArgs) return false
        return true
    }

    override fun hashCode(): Int = Integer.hashCode(0) * 31 + 0

    override fun toString(): String = "SettingsSubEventGuestsFragmentArgs(subEventId=" + 0 + ", isPublic=" + false + ")"
}
