package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ContactsImportBinding
import app.model.Guest
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.ContactsAdapter
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ClickHandler
import com.garroro.android.ui.viewmodels.ItemListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the phone's contacts (READ_CONTACTS is granted before this screen opens) so they can be
 * picked and handed to the screen below through the activity-scoped ItemListViewModel. With
 * isMultipleChoice the list shows letter headers and any number can be picked; otherwise one.
 * Confirm hands over the picks and cancel hands over an empty list; both then go back.
 */
class ContactsImportFragment : BaseFragment() {

    lateinit var binding: ContactsImportBinding
    lateinit var importViewModel: ItemListViewModel

    /**
     * The picked contacts. The adapter's listener replaces this with the adapter's own list.
     */
    var selectedContacts: ArrayList<Guest> = arrayListOf()

    /**
     * The contacts the import hands over: the current pick.
     */
    val contacts: List<Guest>
        get() = selectedContacts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            // Shared with the screen that opened this one, which observes the items.
            importViewModel = ViewModelProvider(it).get(ItemListViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_contacts_import, container, false)
        super.onCreateView(inflater, container, savedInstanceState)

        // Single choice when the argument is not given.
        val isMultipleChoice = arguments?.getBoolean("isMultipleChoice", false) ?: false

        binding.contactsList.layoutManager = LinearLayoutManager(context)
        // Confirm stays disabled until something is picked.
        binding.confirmButton.isEnabled = false
        binding.confirmButton.setOnClickListener(ClickHandler(this, 3))
        binding.cancel.setOnClickListener(ClickActionListener(this, 2))
        binding.searchClear.setOnClickListener(DashboardActionClickListener(binding, 2))

        val resolver = requireContext().contentResolver
        GlobalScope.launch(Dispatchers.IO) {
            val phoneContacts = readContacts(resolver)
            withContext(Dispatchers.Main) {
                val adapter = ContactsAdapter(phoneContacts, isMultipleChoice, ContactsSelectionListener(this@ContactsImportFragment))
                binding.contactsList.adapter = adapter
                binding.searchInput.addTextChangedListener(SearchWatcher(adapter))
            }
        }

        return binding.root
    }

    /**
     * Shows only the contacts whose name, phone or e-mail contains the typed text, ignoring case.
     * An empty text shows them all.
     */
    class SearchWatcher(private val adapter: ContactsAdapter) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val query = s?.toString()?.trim() ?: ""
            adapter.visibleContacts = ArrayList(adapter.items.filter {
                query.isEmpty() ||
                    "${it.firstName ?: ""} ${it.lastName ?: ""}".contains(query, ignoreCase = true) ||
                    (it.phone ?: "").contains(query, ignoreCase = true) ||
                    (it.email ?: "").contains(query, ignoreCase = true)
            })
            adapter.notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * One new guest (id 0) per phone contact, with its given and family name and its first
         * phone number and e-mail address, sorted by name.
         */
        fun readContacts(resolver: android.content.ContentResolver): List<Guest> {
            val names = LinkedHashMap<Long, Pair<String?, String?>>()
            val phones = HashMap<Long, String>()
            val emails = HashMap<Long, String>()

            val projection = arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3
            )
            val selection = "${ContactsContract.Data.MIMETYPE} IN (?, ?, ?)"
            val args = arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
            )
            resolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, args, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val contactId = cursor.getLong(0)
                    when (cursor.getString(1)) {
                        // For names DATA2 is the given name and DATA3 the family name.
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE ->
                            names[contactId] = Pair(cursor.getString(3), cursor.getString(4))
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE ->
                            cursor.getString(2)?.let { phones.putIfAbsent(contactId, it) }
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE ->
                            cursor.getString(2)?.let { emails.putIfAbsent(contactId, it) }
                    }
                }
            }

            return names.map { (contactId, name) ->
                Guest(
                    id = 0,
                    userId = null,
                    firstName = name.first,
                    lastName = name.second,
                    email = emails[contactId],
                    phone = phones[contactId],
                    plusOne = 0,
                    isChild = false,
                    groupId = 0,
                    position = 0
                )
            }.sortedBy { "${it.firstName ?: ""} ${it.lastName ?: ""}".trim().lowercase() }
        }
    }
}
