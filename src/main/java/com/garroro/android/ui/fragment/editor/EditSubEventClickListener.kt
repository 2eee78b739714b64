/*
 * Handles two kinds of click on the sub-event editor: kind 0 saves the sub-event, and any other
 * kind opens the guest settings screen.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garroro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditSubEventClickListener(private val fragment: EditSubEventFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.apply {
                    // Saving runs only when the main event is known and not read-only; a null
                    // activity or event falls to the else branch, where a null activity shows
                    // nothing.
                    if (baseActivity?.mainEvent?.isReadOnly == false) {
                        enabled = true
                        // The progress indicator is shown before onSaveClickCoroutine is launched
                        // on the main dispatcher.
                        baseActivity?.showProgress()

                        // save
                        GlobalScope.launch(Dispatchers.Main) {
                            onSaveClickCoroutine()
                        }

                    } else {
                        baseActivity?.showReadOnlyMessage()
                    }
                }
            }
            else -> {
                val controller = fragment.findNavController()
                val subEventId = fragment.subEventId
                val isPublic = fragment.binding.publicSwitch.isChecked
                // The guest settings screen gets the sub-event id and the current state of the
                // public switch, which may differ from the saved value.
                val bundle = Bundle()
                bundle.putInt("subEventId", subEventId)
                bundle.putBoolean("isPublic", isPublic)
                controller.navigate(R.id.action_editSubEventFragment_to_settingsSubEventGuestsFragment, bundle, null)
            }
        }
    }
}
