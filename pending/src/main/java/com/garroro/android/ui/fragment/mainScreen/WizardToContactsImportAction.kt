package com.garroro.android.ui.fragment.mainScreen

import android.os.Bundle

import androidx.navigation.NavDirections

import com.garroro.android.R

/**
 * The "isMultipleChoice" key must match the argument name the contacts import destination reads.
 */
data class WizardToContactsImportAction(
	val isMultipleChoice: Boolean = false
) : NavDirections {
	override val actionId: Int = R.id.action_wizardFragment_to_contactsImportFragment
	/**
	 * A new Bundle is built on every read.
	 */
	override val arguments: Bundle
		get() {
			val result = Bundle()
			result.putBoolean("isMultipleChoice", isMultipleChoice)
			return result
		}

	override fun toString(): String =
		"ActionWizardFragmentToContactsImportFragment(isMultipleChoice=$isMultipleChoice)"
}
