/*
 * Reacts to observed data for two screens. Kind 0 binds the observed user to the alerts toggle,
 * and any other kind pushes theme font packages into the themes screen and its adapter. After the
 * fonts are stored, it starts observing all themes from the database with a
 * CountAndThemesObserver. Each font update therefore registers another observer on the themes.
 */
package com.garroro.android.ui.fragment.dashboard

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.garroro.android.MainApp
import com.garroro.android.ui.adapter.dashboard.ThemesAdapter
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.datalayer.db.dto.User
import app.databinding.ThemesFragmentBinding
import app.databinding.ToggleRowBinding
import com.garroro.datalayer.db.dto.ThemeFontPackage

/**
 * Observer for the guest alerts toggle (kind 0) and the themes font list (other kinds).
 */
class DashboardDataObserver2(val kind: Int, val binding: ViewDataBinding, val fragment: CameraFragment): Observer<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(o: Any?) {
    when (kind) {
      0 -> {
        fragment as AlertsGuestFragment
        binding as ToggleRowBinding
        (o as User?)?.let {
          fragment.user = it
          binding.toggleSwitch.apply {
            isChecked = it.notifyEnabled
            // The switch state is set before the new listener is attached.
            setOnCheckedChangeListener(DashboardCheckListener(0, fragment, it))
          }
        }
      }
      else -> {
        fragment as ThemesFragment
        binding as ThemesFragmentBinding
        val fonts = (o as List<ThemeFontPackage>)
        fragment.fontPackages = fonts
        fragment.themesAdapter.let {
          it.fontPackages = fonts
          // Every theme row is notified with the FONTS_UPDATE payload, which lets holders refresh
          // fonts partially instead of rebinding fully.
          it.themes.forEachIndexed { index, _ ->
            it.notifyItemChanged(index, ThemesAdapter.Payload.FONTS_UPDATE)
          }
        }
        fragment.applyFilters()
        // The view model has to be initialised before the themes are observed
        fragment.viewModel
        // The observation is tied to the view lifecycle and stops when the fragment's view is
        // destroyed.
        MainApp.requireInstance().database.themesDao().observeAllThemes().observe(fragment.viewLifecycleOwner,
            CountAndThemesObserver(1, fragment, binding, fonts))
      }
    }
  }
}
