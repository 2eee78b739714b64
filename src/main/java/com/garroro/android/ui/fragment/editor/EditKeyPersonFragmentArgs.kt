/*
 * Holds the two optional ids for the key-person editor. fromBundle builds it from a Bundle, and
 * equality, hashCode and toString cover both ids.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle

class EditKeyPersonFragmentArgs(val keyPersonId: Int = 0, val groupId: Int = 0) {

    companion object {
        /**
         * keyPersonId and groupId are optional and default to 0 when absent.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditKeyPersonFragmentArgs {
            // The class loader is set on the bundle before any key is read.
            bundle.setClassLoader(EditKeyPersonFragmentArgs::class.java.classLoader)
            val keyPersonId = if (bundle.containsKey("keyPersonId")) bundle.getInt("keyPersonId") else 0
            val groupId = if (bundle.containsKey("groupId")) bundle.getInt("groupId") else 0
            return EditKeyPersonFragmentArgs(keyPersonId, groupId)
        }
    }

    /**
     * Two instances are equal when both ids are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditKeyPersonFragmentArgs) return false
        return keyPersonId == other.keyPersonId && groupId == other.groupId
    }

    /**
     * Integer.hashCode returns the int itself, so keyPersonId 2 and groupId 3 give 2*31+3 = 65.
     */
    override fun hashCode(): Int = Integer.hashCode(keyPersonId) * 31 + Integer.hashCode(groupId)

    override fun toString(): String = "EditKeyPersonFragmentArgs(keyPersonId=" + keyPersonId + ", groupId=" + groupId + ")"
}
