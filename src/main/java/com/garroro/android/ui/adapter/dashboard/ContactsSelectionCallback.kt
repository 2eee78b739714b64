/*
 * Handles a contact row's checkbox toggle by keeping the adapter's selectedContacts and each row's
 * isChild flag in step, then passing the whole selection to contactsListener and redrawing the
 * row.
 */
package com.garroro.android.ui.adapter.dashboard

internal class ContactsSelectionCallback(private val adapter: ContactsAdapter) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean) {
        // Without headers, a check acts as a single choice: the old selection and every isChild
        // flag are cleared first.
        if (checked && !adapter.showHeaders) {
            adapter.selectedContacts.clear()
            adapter.items.forEach { it.isChild = false }
            adapter.notifyDataSetChanged()
        }
        if (checked) {
            adapter.selectedContacts.add(adapter.visibleContacts.get(position))
        } else {
            adapter.selectedContacts.remove(adapter.visibleContacts.get(position))
        }
        adapter.visibleContacts.get(position).isChild = checked
        adapter.contactsListener?.onContactsChanged(adapter.selectedContacts)
        adapter.notifyItemChanged(position)
    }
}
