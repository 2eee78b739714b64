/*
 * Deletes the toast when the dialog's negative action is chosen, running deleteToast on the main
 * thread in GlobalScope, so the launch is not tied to the fragment's lifecycle.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ToastDeleteTask(val fragment: ToastFragment):AlertBuilder.DialogCallbacks() {
  override fun onNegative() {
    fragment.apply {
      val context = baseActivity?.applicationContext
      GlobalScope.launch(Dispatchers.Main) { deleteToast(
        binding.root
      ) }
    }
  }
}
