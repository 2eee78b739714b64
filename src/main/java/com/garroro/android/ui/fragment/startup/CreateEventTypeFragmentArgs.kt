/*
 * Holds an optional background string for the event type screen; equality and hash code depend
 * only on that string, and null hashes to 0.
 */
package com.garroro.android.ui.fragment.startup

class CreateEventTypeFragmentArgs(val background: String? = null) {

    override fun hashCode(): Int = background?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateEventTypeFragmentArgs) return false
        if (background != other.background) return false
        return true
    }

    override fun toString(): String = "CreateEventTypeFragmentArgs(bg=" + background + ")"
}
