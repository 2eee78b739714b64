/*
 * Describes one navigation step to the sign-in screen, with an optional email as its only
 * argument. Equality, hash code and text form all depend on that email alone.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garroro.android.R

class ActionCreateAccountToSignIn(val email: String? = null) : NavDirections {

    /**
     * A null email is still written under the "email" key, so the key is always present in the
     * arguments.
     */
    override fun getArguments(): Bundle = Bundle().apply { putString("email", email) }

    override fun getActionId(): Int = R.id.action_createAccountFragment_to_signInAccountFragment

    override fun hashCode(): Int = email?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCreateAccountToSignIn) return false
        if (email != other.email) return false
        return true
    }

    override fun toString(): String = "ActionCreateAccountFragmentToSignInAccountFragment(email="+email+")"
}
