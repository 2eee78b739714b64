/*
 * Holds no state. equals is true for any two instances, hashCode is always the hash of 0, and
 * toString always reports subEventId=0.
 */
package com.garroro.android.ui.fragment.editor

internal class EditSubEventFragmentArgs
{
    override fun equals(obj: Any?): Boolean
    {
        if (this === obj)
        {
            return true
        }
        if (obj !is EditSubEventFragmentArgs)
        {
            return false
        }
        return true
    }

    override fun hashCode(): Int
    {
        return 0.hashCode()
    }

    override fun toString(): String
    {
        return "EditSubEventFragmentArgs(" +
                "subEventId=" + 0 +
                ")"
    }
}
