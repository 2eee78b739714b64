package com.garroro.android.ui.fragment.editor.section

// Marks a changed image on the TravelSettingsFragment when its photo is scaled.
class TravelSettingsUpdater(val target: Any)
  : com.github.chrisbanes.photoview.OnScaleChangedListener {

  /**
   * Throws ClassCastException unless the target is a TravelSettingsFragment.
   */
  override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
    val fragment = target as TravelSettingsFragment
    fragment.imageSelected = true
    fragment.showSaveAction()
  }
}
