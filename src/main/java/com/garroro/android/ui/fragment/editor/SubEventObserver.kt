/*
 * Fills the sub-event editor form whenever the observed sub-event changes; a null value leaves the
 * form untouched. Text fields, switches and visibility follow the sub-event. Times are converted
 * from seconds and formatted in the sub-event's time zone. For private sub-events, guest data is
 * observed through a LatestObservation.
 */
package com.garroro.android.ui.fragment.editor

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.garroro.android.ui.base.LatestObservation
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.formatTimeZoneLabel
import com.garroro.datalayer.db.dto.SubEvent
import java.util.Date
import java.util.TimeZone

class SubEventObserver(private val fragment: EditSubEventFragment, private val kind: Int) : Observer<SubEvent?> {
    private val guestsObservation = LatestObservation()

    override fun onChanged(it: SubEvent?) {
        fragment.apply {
            if (it != null) {
                binding.apply {

                    locationEditor.setText(it.name)
                    descriptionEditor.setText(it.host)
                    publicSwitch.isChecked = it.isPublic
                    updateVisibilityText()
                    notifySwitch.isChecked = it.isRsvp

                    // RSVP fields are only revealed here, with an animated transition; an update
                    // with isRsvp false does not hide them again.
                    if (it.isRsvp) {
                        TransitionManager.beginDelayedTransition(formLayout, null)
                        priceText.isVisible = true
                        coverImage.isVisible = true
                        locationLabel.isVisible = true
                        dateText.isVisible = true
                    }

                    // Requires both baseActivity and mainEvent to be non-null; either null throws
                    // on the !! operator.
                    locationLabel.text = baseActivity!!.mainEvent!!.defaultPlusOne.toString()

                    // Guest stats are observed only for private sub-events, and each such update
                    // replaces the previous observer.
                    if (! it.isPublic) {
                        // kind is passed as the id for the guest query, and results go to a
                        // LiveDataObserver tied to the view lifecycle.
                        guestsObservation.observe(MainApp.requireInstance().database.guestsDao()
                            .getSubEventGuests(kind), viewLifecycleOwner,
                                LiveDataObserver(fragment, 1))

                    }

                    // A null timezone becomes an empty label, and the label is only reformatted
                    // when a zone id is present.
                    val timeZoneId = it.timezone ?: ""
                    hintLabel.text = timeZoneId
                    if (!hintLabel.text.isNullOrEmpty()) {
                        // getTimeZone returns GMT for an unknown id rather than null, so the let
                        // block runs for any non-empty id.
                        val timeZone = TimeZone.getTimeZone(hintLabel.text.toString())

                        timeZone?.let {
                            hintLabel.text = formatTimeZoneLabel(hintLabel.context, timeZone)
                        }
                    }

                    // times
                    val startTime = it.timeStart ?: 0

                    // A start of 0 or null is treated as unset, so the start labels and icons keep
                    // their previous state.
                    if (startTime != 0) {

                        // Times are stored in seconds; for example, 90 becomes 90 * 1000L = 90000
                        // milliseconds, and the Long factor keeps the product from overflowing
                        // Int.
                        fragment.startTime = Date(startTime * 1000L)
                        val timeZone = TimeZone.getTimeZone(timeZoneId)
                        val dateInfoFormat = fragment.compactTimeFormat
                        val dateFormat = fragment.dateFormat
                        // All three fragment formats get the sub-event's zone, so the start date,
                        // compact time and time labels are shown in that zone.
                        timeZone?.let {
                            dateFormat.timeZone = it
                            dateInfoFormat.timeZone = it
                            fragment.timeFormat.timeZone = it
                        }

                        val startDateString = dateFormat.format(fragment.startTime)
                        emailLabel.text = startDateString
                        avatarImage.isVisible = true

                        val timeInfo = dateInfoFormat.format(fragment.startTime)
                        // The caption and its icon are shown only when the compact format of the
                        // start differs from "0001".
                        if (timeInfo != "0001") {
                            // not empty
                            captionLabel.text = fragment.timeFormat.format(fragment.startTime)
                            secondIconImage.isVisible = true
                        }
                    }

                    val endTime = it.timeEnd ?: 0

                    // The end time is formatted with timeFormat, whose zone was set only when a
                    // start time was present.
                    if (endTime != 0) {

                        fragment.endTime = Date(endTime * 1000L)
                        val endDateString = fragment.timeFormat.format(fragment.endTime)

                        countLabel.text = endDateString
                        iconImage.isVisible = true
                    }

                    // regular info
                    venueInput.setText(it.venue)
                    firstNameInput.setText(it.addressLine1)
                    lastNameInput.setText(it.addressLine2)
                    phoneInput.setText(it.addressCity)
                    emailInput.setText(it.addressCountryShort)
                    websiteInput.setText(it.addressState)
                    searchInput.setText(it.addressZip)
                    nameInput.setText(it.url)
                    locationInput.setText(it.addressPhone)

                    // The country code is compared ignoring case, so "us" also selects the state
                    // hint over the province hint.
                    if (it.addressCountryShort.equals("US", true)) {
                        websiteInput.hint = getString(R.string.state_state)
                    } else {
                        websiteInput.hint = getString(R.string.state_province)
                    }

                    // The toolbar is reset only after every field has been filled.
                    fragment.resetToolbar()
                }
            }
        }
    }
}
