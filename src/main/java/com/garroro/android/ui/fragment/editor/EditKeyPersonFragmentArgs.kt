package com.garroro.android.ui.fragment.editor

class EditKeyPersonFragmentArgs {

    /**
     * Instances hold no state, so any two are equal and hashCode and toString are constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditKeyPersonFragmentArgs) return false
        return true
    }

    override fun hashCode(): Int = Integer.hashCode(0) * 31 + Integer.hashCode(0)

    override fun toString(): String = "EditKeyPersonFragmentArgs(keyPersonId=" + 0 + ", groupId=" + 0 + ")"
}
