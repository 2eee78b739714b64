/*
 * Reads navigation arguments from a Bundle into an immutable data class. fromBundle throws
 * IllegalArgumentException when themeId or parentId is absent. withImage falls back to false.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle

data class ThemeFragmentArgs (
    val themeId: Int,
    val parentId: Int,
    val withImage: Boolean )
{

    companion object BundleParser {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemeFragmentArgs {
            bundle.classLoader = ThemeFragmentArgs::class.java.classLoader
            val themeId: Int
            themeId = if (bundle.containsKey("themeId")) {
                // containsKey is checked first because getInt returns 0 for a missing key, which
                // would hide an absent required argument.
                bundle.getInt("themeId")
            } else {
                throw IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue" )
            }

            val parentId: Int
            parentId = if (bundle.containsKey("parentId")) {
                bundle.getInt("parentId")
            } else {
                throw IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue" )
            }

            val withImage: Boolean
            withImage = if (bundle.containsKey("withImage")) {
                bundle.getBoolean("withImage")
            } else {
                false
            }

            return ThemeFragmentArgs(themeId, parentId, withImage)
        }

    }
}
