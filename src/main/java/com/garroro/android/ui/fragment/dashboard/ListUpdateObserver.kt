/*
 * Handles three LiveData updates, chosen by kind. Kind 0 checks guests about to be imported
 * against an existing guest list. Kind 1 colors a favourite label by whether a ThemeFavourite
 * exists. Any other kind merges key people with placeholder rows for key groups into the
 * fragment's adapter. The secondary constructor fixes kind 2 for that case.
 */
package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.Observer
import com.garroro.android.R
import com.garroro.android.ui.fragment.sections.KeyPeopleFragment
import androidx.core.content.ContextCompat
import app.databinding.ColorSchemeBindingBase
import app.ui.AlertBuilder
import app.model.Guest
import app.model.KeyGroup
import app.model.KeyPerson
import app.model.ThemeFavourite

class ListUpdateObserver(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
    ) : Observer<Any?> {

    constructor(fragment: KeyPeopleFragment, currentList: List<KeyPerson>?) :
            this(2, fragment, currentList)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = first as GuestsStatFragment
                val sectionsList = second as List<Guest>
                val list = value as List<Guest>?
                if (!fragment.guestsImported) {
                    //guests already exists
                    var alreadyExist = false
                    if (!list.isNullOrEmpty()) {
                        l@ for (guest in list) {
                            for (guest2 in sectionsList) {
                                // A match needs equal first and last names, an equal phone or an
                                // equal email. The null checks apply to the sectionsList entry, so
                                // a null phone or email there never matches. For example, equal
                                // phones match even when the names differ.
                                if (guest2.firstName != null && guest2.lastName != null &&
                                    guest2.firstName == guest.firstName && guest2.lastName == guest.lastName
                                    ||   guest2.phone != null && guest2.phone == guest.phone
                                    ||   guest2.email != null && guest2.email == guest.email
                                ) {
                                    alreadyExist = true
                                    // The labeled break leaves both loops at the first match,
                                    // since one duplicate is enough to show the dialog.
                                    break@l
                                }
                            }
                        }
                    }
                    if (alreadyExist) {
                        // The positive button is labelled cancel and the negative one import. The
                        // title is plural when sectionsList has more than one entry.
                        // GuestsSectionsUpdate receives the fragment and sectionsList as the
                        // listener.
                        val alertBuilder = AlertBuilder(fragment.baseActivity!!).apply {
                            positiveText = fragment.getString(R.string.cancel)
                            negativeText = fragment.getString(R.string.import_text)
                            title = fragment.getString(
                                if (sectionsList.size > 1) R.string.contacts_added
                                else R.string.contact_added
                            )
                            listener = GuestsSectionsUpdate(fragment, sectionsList)
                        }
                        alertBuilder.create().show()
                    } else {
                        //import sections
                        fragment.sendImport(sectionsList)
                    }

                    //make sure that sections are uploaded only once!
                    fragment.guestsImported = true
                }
            }
            1 -> {
                val binding = first as ColorSchemeBindingBase
                val fragment = second as ThemeFragment
                val favouriteTheme = value as ThemeFavourite?
                if (favouriteTheme != null)
                    // Red for a stored favourite, gray otherwise. Either path needs baseActivity
                    // to be non-null.
                    binding.favourite.setTextColor(
                        ContextCompat.getColor(fragment.baseActivity!!, android.R.color.holo_red_light)
                    )
                else binding.favourite.setTextColor(
                    ContextCompat.getColor(fragment.baseActivity!!, R.color.gray_disabled_color)
                )
            }
            else -> {
                val currentList = second as List<KeyPerson>?
                val fragment = first as KeyPeopleFragment
                val keyGroups = value as List<KeyGroup>?
                val list: MutableList<KeyPerson> = ArrayList(currentList ?: listOf())
                // If baseActivity exists and reports rating eligibility, each KeyGroup adds one
                // KeyPerson. That KeyPerson has Int.MAX_VALUE as its fourth argument and nulls
                // after it. In this case keyGroups must be non-null.
                if (fragment.baseActivity != null && fragment.baseActivity!!.isRatingEligible())
                    for (group in keyGroups!!) list.add(
                        KeyPerson(0, group.id, group.eventId, Int.MAX_VALUE, null, null, null, null, null, null)
                    )
                val adapter = fragment.adapter
                adapter.people = list
                adapter.groups = keyGroups ?: listOf()
                // Both adapter lists are replaced, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

}
