/*
 * Takes the adapter's current contact selection, enables the confirm button only when at least one
 * contact is selected, and stores that list on the fragment as selectedContacts.
 */
package com.garroro.android.ui.fragment.dashboard

import app.model.Guest
import com.garroro.android.ui.adapter.dashboard.ContactsAdapter

class ContactsSelectionListener(private val fragment: ContactsImportFragment) : ContactsAdapter.ContactsChangeListener{
    override fun onContactsChanged(contacts: ArrayList<Guest>) {
        val mFragment = fragment
        val mContacts = contacts
        val mBinding = mFragment.binding
        mBinding.confirmButton.isEnabled = mContacts.isNotEmpty()
        mFragment.selectedContacts = mContacts
    }
}
