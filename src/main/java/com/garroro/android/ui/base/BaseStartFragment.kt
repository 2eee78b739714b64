package com.garroro.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.CurrentFont
import app.model.CurrentTheme
import com.garroro.android.MainApp
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.User

/**
 * Base for the screens of the start graph, hosted by StartScreenActivity. While the view exists it
 * observes the stored user, event, theme and fonts and hands each non-null value to the matching
 * hook, which does nothing unless a subclass overrides it.
 */
open class BaseStartFragment : CameraFragment() {

    fun startScreenActivity(): StartScreenActivity? = activity as? StartScreenActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val database = MainApp.requireInstance().database
        database.usersDao().observeUsers().observe(viewLifecycleOwner, FragmentUpdateObserver(this, 2))
        database.eventsDao().observeEvents().observe(viewLifecycleOwner, ObserverRouter(this, 1))
        database.currentThemeDao().observeTheme().observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 2))
        database.currentThemeDao().observeFonts().observe(viewLifecycleOwner, StoriesObserver(this, 1))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun onUserLoaded(user: User) {
    }

    open fun onEventLoaded(event: MainEvent) {
    }

    open fun onThemeLoaded(theme: CurrentTheme) {
    }

    open fun onFontsLoaded(fonts: List<CurrentFont>) {
    }
}
