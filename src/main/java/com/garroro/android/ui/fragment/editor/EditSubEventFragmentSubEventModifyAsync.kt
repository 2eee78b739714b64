/*
 * Sends an edited sub-event to the network as an extension of EditSubEventFragment, running on the
 * main dispatcher. It moves the end time onto the start's day and pushes it forward until it is
 * not before the start, then builds the request from the fragment's times, ids and binding fields.
 * If the call fails or reports any status other than 1, it sets the fragment's `enabled` to false.
 */
package com.garroro.android.ui.fragment.editor

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.datalayer.network.NetEmptyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditSubEventFragment.subEventModifyAsync() {
    // Runs on Main because the whole block reads view state from `binding` and changes the
    // fragment's time fields.
    withContext(Dispatchers.Main) {
        try {
            // Milliseconds per day; the day boundaries come from epoch millis, so they fall on UTC
            // midnights.
            val dayMillis = 86400000L
            // Put the end time on the start date, keeping its time of day
            endTime.time = startTime.time / dayMillis * dayMillis + endTime.time % dayMillis
            // Example: a start of 129600000 and an end time of day of 21600000 give 108000000,
            // which is earlier, so one pass makes it 194400000.
            while(endTime.getTime() < startTime.getTime())
                endTime.time += dayMillis

            // Times go as epoch seconds, or as empty strings when the checked labels are empty.
            // `subeventId` is null unless positive, and `tz` keeps only the text before " - ".
            val result: NetEmptyResult = MainApp.requireInstance().network.subEventModifyAsync2(
                authV = UsersRepository.email,
                eventId = accentColor,
                sectionId = menuSection.sectionId,
                subeventId = subEventId.takeIf { subEventId > 0 },
                dateStart = if(binding
                        .emailLabel.text.isNullOrEmpty())"" else
                    (startTime.getTime() / 1000).toString(),
                dateEnd = if(binding
                        .emailLabel.text.isNullOrEmpty())"" else
                    if(binding
                        .countLabel.text.isNullOrEmpty()) ""  else
                        (endTime.getTime() / 1000).toString(),
                weight = null,
                isPublic = if(binding
                        .publicSwitch.isChecked()) "y" else "n",
                rsvp = if(binding
                        .notifySwitch.isChecked()) "y" else "n",
                name = binding
                    .locationEditor.text,
                venue = binding
                    .venueInput.text.toString(),
                url = binding
                    .nameInput.text.toString(),
                tz = (if(binding
                        .hintLabel.text.isNullOrEmpty()) "" else
                    binding
                        .hintLabel.text?.toString()?.let { it.substringBefore(" - ").trim() } ?: ""),
                addrLine1 = binding
                    .firstNameInput.text.toString(),
                addrLine2 = binding
                    .lastNameInput.text.toString(),
                addrCity = binding
                    .phoneInput.text.toString(),
                addrProvince = binding
                    .websiteInput.text.toString(),
                addrPostcode = binding
                    .searchInput.text.toString(),
                addrCC = binding
                    .emailInput.text.toString(),
                addrPhone = binding
                    .locationInput.text.toString(),
                host = binding
                    .descriptionEditor.text)
            // Any status other than 1 counts as failure.
            if (result.status != 1) {
                enabled = false
            }
        } catch (e: Exception) {
            // Any thrown exception also sets `enabled` to false.
            enabled = false
        }
    }
}
