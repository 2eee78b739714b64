package com.garroro.android.ui.fragment.startup

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment

/**
 * The application's default shared preferences (PaymentRequestLifeFragment keeps its
 * "never remind" choice there). Throws when the fragment is not attached.
 */
@Suppress("DEPRECATION")
internal fun Fragment.defaultPrefs(): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(requireContext())
