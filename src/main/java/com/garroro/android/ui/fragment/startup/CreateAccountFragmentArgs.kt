/*
 * Rebuilds the create-account screen's arguments from a Bundle. Each key is read only when
 * present, and a missing key takes the same default the constructor declares: false, null and
 * null.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.os.Parcelable
import com.garroro.datalayer.db.dto.Theme
import java.io.Serializable

data class CreateAccountFragmentArgs(
    val isLogin: Boolean = false,
    val theme: Theme? = null,
    val bg: String? = null
) {
    companion object {
        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            // The Bundle needs this class loader so that a stored Parcelable or Serializable Theme
            // can be unmarshalled into the app's own classes.
            bundle.classLoader = CreateAccountFragmentArgs::class.java.classLoader
            val __isLogin : Boolean
            if (bundle.containsKey("isLogin")) {
                __isLogin = bundle.getBoolean("isLogin")
            } else {
                __isLogin = false
            }
            val __theme : Theme?
            if (bundle.containsKey("theme")) {
                // The check runs on Theme's class at run time. If Theme implemented neither
                // interface, a present "theme" key would throw instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(Theme::class.java) ||
                    Serializable::class.java.isAssignableFrom(Theme::class.java))
                {
                    __theme = bundle.get("theme") as Theme?
                } else {
                    throw UnsupportedOperationException(Theme::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __theme = null
            }
            val __bg : String?
            if (bundle.containsKey("bg")) {
                __bg = bundle.getString("bg")
            } else {
                __bg = null
            }
            return CreateAccountFragmentArgs(__isLogin, __theme, __bg)
        }
    }
}
