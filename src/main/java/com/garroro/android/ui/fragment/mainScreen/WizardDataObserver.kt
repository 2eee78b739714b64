/*
 * One observer class serves two data streams, chosen by caseIndex. Index 0 takes a guest list and
 * imports it. Any other index takes a section list and shows the filtered sections.
 */
package com.garroro.android.ui.fragment.mainScreen

import androidx.lifecycle.Observer

import com.garroro.android.getMenuTitle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.model.Section

class WizardDataObserver(private val wizard: WizardFragment, private val caseIndex: Int): Observer<Any?> {
	override fun onChanged(it: Any?) {
		when(caseIndex) {
			0 -> {
				val guests = it as List<*>
				if (guests.isNotEmpty()) {
					// Stages 2 to 6 are all set with false before the import starts.
					wizard.changeStage(2, false)
					wizard.changeStage(3, false)
					wizard.changeStage(4, false)
					wizard.changeStage(5, false)
					wizard.changeStage(6, false)
					if (guests.isNotEmpty())
						GlobalScope.launch(Dispatchers.Main) {
							@Suppress("UNCHECKED_CAST") wizard.importContacts(guests as List<app.model.Guest>)
						}
					// Clearing the items delivers an empty list, which the isNotEmpty check skips,
					// so the same guests are not imported twice.
					wizard.viewModel.setItems(listOf())
				}
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val list = it as List<Section>?
				wizard.sectionsAdapter.submitList(list?.filter {
					it.type.getMenuTitle(wizard.context) != null &&
					it.status == 1
				})
			}
		}
	}
}
