/*
 * Handles taps on dashboard action buttons, choosing the behaviour by caseIndex and casting
 * thisRef to the fragment that index expects: 0 saves an access code, 1 saves alerts, 2 opens the
 * guest filters, and any other value saves sections. Each save path first checks whether the event
 * is read-only. It then reads its inputs on the click thread and hands them to a suspend save
 * method on a main-dispatcher coroutine. A thisRef of the wrong fragment type for its index fails
 * the cast with ClassCastException.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garroro.android.R
import com.garroro.android.ui.base.BaseFragment
import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * caseIndex must match the concrete type of thisRef, as the cast at the top of each branch
 * requires.
 */
class DashboardActionClickListener(val thisRef: BaseFragment, val caseIndex: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                thisRef as AccessFragment

                if (thisRef.event.isReadOnly)
                    thisRef.baseActivity?.showReadOnlyMessage()
                else if (thisRef.binding.let { it.accessCodeError.visibility == View.VISIBLE || it.websiteError.visibility == View.VISIBLE })
                    // Saving is refused while either inline field error is still visible, and the
                    // user only gets an alert.
                    AlertBuilder(thisRef.baseActivity!!).apply {
                        this.title = thisRef.getString(R.string.error_please_edit)
                        this.negativeText = thisRef.getString(android.R.string.ok)
                    }.create().show()
                else {
                    val binding = thisRef.binding
                    val endPoint = binding.run {
                        var temp = website.text.toString()
                        // Drops the text from the last dot onward, so "party.example" becomes
                        // "party" and "a.b.c" becomes "a.b". Text with no dot is kept whole.
                        if (temp.contains(".")) temp = temp.substring(0, temp.lastIndexOf("."))
                        temp
                    }
                    // These values are read before the coroutine starts, so the save uses the
                    // state at the moment of the tap.
                    val omegaEvent = thisRef.event
                    val eventId = omegaEvent.id
                    val context = thisRef.baseActivity?.applicationContext
                    GlobalScope.launch(Dispatchers.Main) {
                        thisRef.saveAccessCode(eventId, binding, endPoint, context)
                    }
                }
            }
            1 -> {
                thisRef as AlertsGuestFragment
                // The != false test treats a missing activity or a missing main event the same as
                // a read-only event.
                if (thisRef.baseActivity?.mainEvent?.isReadOnly != false) thisRef.baseActivity?.showReadOnlyMessage()
                else {
                    val context = thisRef.baseActivity?.applicationContext
                    GlobalScope.launch(Dispatchers.Main) {
                        thisRef.saveAlerts(context)
                    }
                }
            }
            2 -> {
                thisRef as GuestsAllFragment

                thisRef.findNavController().navigate(
                    R.id.action_guestsAllFragment_to_guestFiltersFragment,
                    null, null
                )
            }
            else -> {
                thisRef as SectionsFragment

                if (thisRef.event.isReadOnly) thisRef.baseActivity?.showReadOnlyMessage()
                else {
                    // A title of one or two characters stops the whole save with an alert. Null or
                    // empty titles pass the check.
                    for (section in thisRef.sections) {
                        // Prevent Added Sections with title less than 3 characters
                        if (!section.title.isNullOrEmpty() && section.title!!.length < 3) {
                            AlertBuilder(thisRef.baseActivity!!).apply {
                                this.title = thisRef.getString(R.string.min_title_length_3)
                                this.negativeText = thisRef.getString(android.R.string.ok)
                            }.create().show()
                            // Leaves onClick, so saveSucceeded is not set and nothing is saved.
                            return
                        }

                    }

                    // Set before the coroutine runs saveSections.
                    thisRef.saveSucceeded = true

                    GlobalScope.launch(Dispatchers.Main) {
                        thisRef.saveSections()
                    }
                }
            }
        }

    }

}
