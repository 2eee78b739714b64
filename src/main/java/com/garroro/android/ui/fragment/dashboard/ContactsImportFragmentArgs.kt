/*
 * Holds a single option, isMultipleChoice, which is false unless set.
 */
package com.garroro.android.ui.fragment.dashboard

data class ContactsImportFragmentArgs(
    val isMultipleChoice: Boolean = false
)
