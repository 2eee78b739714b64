/*
 * Holds the optional email argument of the sign-in screen and reads it back from a Bundle;
 * equality and hashing use only the email.
 */
package com.garroro.android.ui.fragment.startup

class SignInAccountFragmentArgs(val email: String? = null) {

    override fun hashCode(): Int = email?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInAccountFragmentArgs) return false
        if (email != other.email) return false
        return true
    }

    override fun toString(): String = "SignInAccountFragmentArgs(email=" + email + ")"

    companion object {
        /** "email" is optional; a missing key gives null. */
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): SignInAccountFragmentArgs {
            bundle.classLoader = SignInAccountFragmentArgs::class.java.classLoader
            // A key that is present but holds null also yields null, so the result cannot tell the
            // two cases apart.
            val email = if (bundle.containsKey("email")) bundle.getString("email") else null
            return SignInAccountFragmentArgs(email)
        }
    }
}
