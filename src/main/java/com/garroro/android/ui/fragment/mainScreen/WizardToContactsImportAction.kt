/*
 * A navigation action from the wizard to contacts import that passes isMultipleChoice as a Boolean
 * argument under the same key.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.os.Bundle

import androidx.navigation.NavDirections

import com.garroro.android.R

data class WizardToContactsImportAction(
	val isMultipleChoice: Boolean = false
) : NavDirections {
	override fun getActionId(): Int = R.id.action_wizardFragment_to_contactsImportFragment
	override fun getArguments(): Bundle {
			// Each call builds a new Bundle holding the current value.
			val result = Bundle()
			result.putBoolean("isMultipleChoice", isMultipleChoice)
			return result
		}

	override fun toString(): String =
		"ActionWizardFragmentToContactsImportFragment(isMultipleChoice=$isMultipleChoice)"
}
