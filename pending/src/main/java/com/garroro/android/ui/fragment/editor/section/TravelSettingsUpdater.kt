package com.garroro.android.ui.fragment.editor.section

// Serves two callbacks; the target is a TravelSettingsFragment or an l5.m_2 depending on which one is used.
class TravelSettingsUpdater(val target: Any)
  : p4.g_2, n5.a_2.a_3 {

  /**
   * Throws ClassCastException unless the target is a TravelSettingsFragment.
   */
  override fun b() {
    val fragment = target as TravelSettingsFragment
    fragment.imageSelected = true
    fragment.showSaveAction()
  }

  /**
   * Throws ClassCastException for any other target. Always returns null.
   */
  override fun execute(): Any? {
    val initializer = target as l5.m_2
    for (context in initializer.b.A()) {
      initializer.c.b(context, 1)
    }
    return null
  }
}
