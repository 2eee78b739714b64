/*
 * Shows a selectable contact list in which each row has a first-letter header, a name, combined
 * phone and email text, and a checkbox. Rows come from visibleContacts, and selectedContacts keeps
 * the checked guests across rebinds. The callback built in onCreateViewHolder toggles a guest in
 * selectedContacts and passes that same list to the optional ContactsChangeListener.
 * onBindViewHolder reads the list back to set each checkbox.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ActionClickDispatcher
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import com.garroro.android.ui.viewholders.ItemActionClickListener as HolderClickListener
import com.garroro.android.ui.viewholders.SelectionViewHolder
import app.databinding.CheckboxItemBindingBase as CheckboxItemBinding
import app.model.Guest
import java.util.Locale

class ContactsAdapter(
    val items: List<Guest>,
    val showHeaders: Boolean,
    val contactsListener: ContactsChangeListener?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selectedContacts = arrayListOf<Guest>()
    /**
     * ArrayList(items) copies the list, so later changes to items do not change the rows shown.
     */
    var visibleContacts = ArrayList(items)

    /**
     * Uses showHeaders false and no listener, so selection is still tracked but reported to
     * nobody.
     */
    constructor(contacts: List<Guest>) : this(contacts, false, null)

    override fun getItemCount(): Int = visibleContacts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selectionHolder = holder as SelectionViewHolder
        var contactInfo = ""
        // Appending a space before substring(0, 1) keeps an empty previous name from throwing. In
        // that case the result is " ", which never matches the current header, because that header
        // is trimmed and falls back to "?".
        val previousHeader = if (position > 0)
            holder.itemView.context.getString(R.string.format_names, visibleContacts[position-1].firstName?:"",
                visibleContacts[position-1].lastName?: "").trim().plus(" ")
                .substring(0,1)
        else " "

        val currentHeader = holder.itemView.context.getString(R.string.format_names, visibleContacts[position].firstName?:"",
            visibleContacts[position].lastName?: "").trim()
            .ifEmpty { "?" }.substring(0, 1)

        val contact = visibleContacts[position]

        // the first letter is shown only when it differs from the previous contact's
        val hideLetter = position != 0 && previousHeader.equals(currentHeader, ignoreCase = true)

        with(selectionHolder.binding) {
            firstLetter.visibility = if (hideLetter) View.GONE else View.VISIBLE

            /** set Names*/
            nameText.run {
                text = context.getString(R.string.format_names, contact.firstName?:"",
                    contact.lastName?: "")
                firstLetter.text = (this.text.subSequence(0, 1).toString().uppercase(Locale.getDefault()))
            }

            /** set Phone and email*/
            // set phone
            if (!contact.phone.isNullOrEmpty()) contactInfo += contact.phone
            // set email
            if (!contact.email.isNullOrEmpty()) {
                // A contact with both values shows "phone, email", one with only one shows it
                // alone, and one with neither gets empty text.
                if (contactInfo.isNotEmpty()) contactInfo += ", "
                contactInfo += contact.email
            }
            phoneText.text = contactInfo

            /** checkboxes*/
            val selected = selectedContacts.contains(contact)
            checkbox.run {
                isChecked = selected
                setOnClickListener(ActionClickDispatcher(selectionHolder, 11))
            }

            /** set listeners*/
            nameText.setOnClickListener(ClickRouter(selectionHolder, 11))
            phoneText.setOnClickListener(HolderClickListener(selectionHolder, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CheckboxItemBinding = DataBindingUtil.inflate(inflater,
            R.layout.list_item_contact, parent, false)
        return SelectionViewHolder(binding) { position, _ ->
            val contact = visibleContacts[position]
            // remove returns false when the guest was not selected, so this one line toggles: a
            // first tap adds the guest and a second removes it.
            if (!selectedContacts.remove(contact)) selectedContacts.add(contact)
            contactsListener?.onContactsChanged(selectedContacts)
        }
    }

    interface ContactsChangeListener {
        fun onContactsChanged(selectedContacts: ArrayList<Guest>)
    }
}
