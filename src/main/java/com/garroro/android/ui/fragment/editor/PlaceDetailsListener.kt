/*
 * Fills the venue form from a fetched Place. It clears nine fields and then writes the name,
 * address, phone and website. It then geocodes the coordinates on a background thread and, on the
 * UI thread, writes the locality, postal code, country code, admin area and street line from the
 * first result.
 */
package com.garroro.android.ui.fragment.editor

import android.location.Geocoder
import app.databinding.EventEditorBinding
import com.garroro.android.hideKeyboard
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import java.io.IOException

/**
 * Place details result.
 */

internal class PlaceDetailsListener(
    private val binding: EventEditorBinding,
    private val fragment: EditSubEventFragment
) : (FetchPlaceResponse) -> Unit {
    override fun invoke(response: FetchPlaceResponse) {
        val place = response.place

        // Clearing first leaves fields this place does not supply empty rather than holding the
        // previous values; each setText also fires the fields' text watchers.
        binding.venueInput.setText("")
        binding.firstNameInput.setText("")
        binding.lastNameInput.setText("")
        binding.phoneInput.setText("")
        binding.emailInput.setText("")
        binding.websiteInput.setText("")
        binding.searchInput.setText("")
        binding.nameInput.setText("")
        binding.locationInput.setText("")

        binding.venueInput.setText(place.name)
        binding.venueInput.dismissDropDown()
        binding.firstNameInput.setText(place.address)
        binding.locationInput.setText(place.phoneNumber)
        if (place.websiteUri != null)
            binding.nameInput.setText(place.websiteUri.toString())

        val geocoder = Geocoder(fragment.requireContext())

        // getFromLocation blocks, so it runs off the main thread. If the fragment has no activity
        // when results arrive, they are dropped; an IOException keeps the Place values.
        Thread {
            try {
                val addresses = geocoder.getFromLocation(place.latLng!!.latitude, place.latLng!!.longitude, 1)
                if (addresses != null && addresses.size > 0) fragment.activity?.runOnUiThread {
                    val address = addresses[0]

                    // Street line examples: "12" and "Main St" give "12 Main St", a missing number
                    // gives "Main St", and both missing clear firstNameInput.
                    var place = ""

                    binding.phoneInput.setText(address.locality)

                    binding.searchInput.setText(address.postalCode)

                    binding.emailInput.setText(address.countryCode)

                    binding.websiteInput.setText(address.adminArea)

                    // Street line: house number followed by the street name
                    if (address.subThoroughfare != null)
                        place += address.subThoroughfare

                    if (address.thoroughfare != null)
                        place += (if (place.isNotEmpty()) " " else "") + address.thoroughfare

                    binding.firstNameInput.setText(place)
                }
            } catch (ignore: IOException) {
            }
        }.start()

        fragment.getBaseActivity()?.let { it.hideKeyboard() }
    }
}
