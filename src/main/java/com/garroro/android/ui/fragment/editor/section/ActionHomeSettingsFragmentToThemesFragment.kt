/*
 * Describes the navigation action from home settings to the themes screen and packs its three
 * values into the destination's argument Bundle. eventType defaults to WEDDING, mainEvent to null
 * and withImage to false.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.garroro.android.R
import com.garroro.datalayer.db.dto.MainEvent

import java.io.Serializable

data class ActionHomeSettingsFragmentToThemesFragment(
    val eventType: String = "WEDDING",
    val mainEvent: MainEvent? = null,
    val withImage: Boolean = false
) : NavDirections {

    override fun getActionId(): Int = R.id.action_homeSettingsFragment_to_themesFragment

    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("eventType", this@ActionHomeSettingsFragmentToThemesFragment.eventType)
            when {
                // MainEvent is checked for Parcelable first and Serializable second; if it
                // implements neither, no mainEvent key is written at all.
                Parcelable::class.java.isAssignableFrom(MainEvent::class.java) -> {
                    putParcelable("mainEvent", this@ActionHomeSettingsFragmentToThemesFragment.mainEvent)
                }
                Serializable::class.java.isAssignableFrom(MainEvent::class.java) -> {
                    putSerializable("mainEvent", this@ActionHomeSettingsFragmentToThemesFragment.mainEvent as Serializable?)
                }
            }
            putBoolean("withImage", this@ActionHomeSettingsFragmentToThemesFragment.withImage)
        }
}
