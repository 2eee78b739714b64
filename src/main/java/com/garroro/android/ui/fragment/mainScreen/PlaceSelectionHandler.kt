/*
 * Fills the wizard's sub-event venue and address from a place the user picked. All fields are
 * blanked, then the name, full address, phone and website are copied from the place, and the
 * dropdown is closed. A background thread then reverse-geocodes the place's coordinates. On the UI
 * thread it overwrites city, zip, country code, state and the first address line from the first
 * result. These values can therefore arrive after the handler has returned.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.location.Address
import android.location.Geocoder
import com.garroro.android.hideKeyboard
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import java.io.IOException

class PlaceSelectionHandler(private val fragment: WizardFragment) : Function1<FetchPlaceResponse, Unit> {
    override fun invoke(response: FetchPlaceResponse) {
        val place : Place = response.place

        // Blanking first keeps a value the new place lacks, such as a website, from surviving from
        // the previous selection.
        fragment.subEvent!!.venue = ""
        fragment.subEvent!!.addressLine1 = ""
        fragment.subEvent!!.addressLine2 = ""
        fragment.subEvent!!.addressCity = ""
        fragment.subEvent!!.addressCountryShort = ""
        fragment.subEvent!!.addressState = ""
        fragment.subEvent!!.addressZip = ""
        fragment.subEvent!!.url = ""
        fragment.subEvent!!.addressPhone = ""

        fragment.subEvent!!.venue = place.name.toString()

        fragment.binding.venue.dismissDropDown()
        fragment.subEvent!!.addressLine1 = place.address.toString()
        fragment.subEvent!!.addressPhone = place.phoneNumber ?: ""

        if (place.websiteUri != null) {
            fragment.subEvent!!.url = place.websiteUri.toString()
        }

        val geocoder = Geocoder(fragment.requireContext())

        Thread {
            try {
                val addresses: List<Address>? = geocoder.getFromLocation(
                        place.latLng?.latitude ?: 0.0, place.latLng?.longitude ?: 0.0, 1)

                if (addresses != null && addresses.isNotEmpty()) fragment.activity?.runOnUiThread {
                    val address: Address = addresses[0]

                    fragment.subEvent!!.addressCity = address.locality
                    fragment.subEvent!!.addressZip = address.postalCode
                    fragment.subEvent!!.addressCountryShort = address.countryCode
                    fragment.subEvent!!.addressState = address.adminArea

                    // Joins house number and street: "12" and "Main St" give "12 Main St". Either
                    // part alone gives just that part, and neither gives an empty line, which
                    // still replaces the place's address.
                    var addressLine1 = ""

                    if (address.subThoroughfare != null) {
                        addressLine1 += "" + address.subThoroughfare
                    }

                    if (address.thoroughfare != null) {
                        if (addressLine1.isNotEmpty()) {
                            addressLine1 += " "
                        }

                        addressLine1 += address.thoroughfare
                    }

                    fragment.subEvent!!.addressLine1 = addressLine1

                }
            } catch (e: IOException) {
                // Geocoding failed; the values taken from the place stay
            }
        }.start()
        
        (fragment.baseActivity ?: return).hideKeyboard()
    }
}
