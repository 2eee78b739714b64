/*
 * Has no fields, so every instance equals every other and all share hash code 0. toString still
 * prints itemId as 0.
 */
package com.garroro.android.ui.fragment.editor

class EditPhotoTitleFragmentArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditPhotoTitleFragmentArgs) return false
        return true
    }

    override fun hashCode(): Int = Integer.hashCode(0)

    override fun toString(): String = "EditPhotoTitleFragmentArgs(itemId=" + 0 + ")"
}
