/*
 * Navigation directions for R.id.action_guestsStatFragment_to_contactsImportFragment that put
 * isMultipleChoice, false by default, into the argument bundle under the key of the same name.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garroro.android.R

data class ActionGuestsStatFragmentToContactsImportFragment(
    val isMultipleChoice: Boolean = false
) : NavDirections {

    override fun getActionId(): Int = R.id.action_guestsStatFragment_to_contactsImportFragment

    override fun getArguments(): Bundle =
        Bundle().apply {
            putBoolean("isMultipleChoice", this@ActionGuestsStatFragmentToContactsImportFragment.isMultipleChoice)
        }
}
