package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle

import androidx.navigation.NavDirections

import com.garroro.android.R
import com.garroro.datalayer.db.dto.MainEvent

/**
 * The dashboard has no action of its own to the themes screen, so the destination id serves as
 * the action id; NavController then navigates straight to that destination. The keys are those
 * ThemesFragmentArgs reads.
 */
data class DashboardToThemesAction(
    val eventType: String = "WEDDING",
    val mainEvent: MainEvent? = null,
    val withImage: Boolean = false
) : NavDirections {

    override fun getActionId(): Int = R.id.themesFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putString("eventType", this@DashboardToThemesAction.eventType)
        putParcelable("mainEvent", this@DashboardToThemesAction.mainEvent)
        putBoolean("withImage", this@DashboardToThemesAction.withImage)
    }
}
