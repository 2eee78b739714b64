/*
 * Turns typing in an address field into Places autocomplete queries whose results fill a dropdown
 * adapter. Once the text is longer than two characters, each change builds an address-only request
 * biased to bounds spanning the whole globe and sends it through the fragment's places client.
 * Each request takes a number from a shared counter. A success reply is handed to an
 * AutocompleteResultHandler for the adapter only while that number is still the newest.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import com.garroro.android.ui.fragment.editor.ServiceCallbacks
import com.garroro.android.ui.fragment.editor.EditorCallbackAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import places.PlacePrediction

class AddressTextWatcher(private val fragment: WizardFragment,
                         private val adapter: ArrayAdapter<PlacePrediction>
) : TextWatcher {

    /**
     * Only ever grows, so it matches the number captured in a listener only for the last request
     * sent. For example, with "abc" as request 1 and "abcd" as request 2, a late reply to 1 is
     * dropped.
     */
    private var latestRequest = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Two characters or fewer send nothing, and the adapter keeps whatever it showed before:
        // "ab" is skipped and "abc" queries.
        if (s.length > 2) {
            // A new token is made for every request, so no two requests share a session.
            val sessionToken = AutocompleteSessionToken.newInstance()
            // Bounds covering the whole globe
            val sw = LatLng(-90.0, -180.0)
            val ne = LatLng(90.0, 180.0)
            val bounds = RectangularBounds.newInstance(sw, ne)
            val predictionsRequest = FindAutocompletePredictionsRequest.builder()
                    .setLocationBias(bounds)
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .setSessionToken(sessionToken)
                    .setQuery(s.toString())
                    .build()

            // Replies arrive asynchronously, so only the reply to the most recent request
            // updates the list.
            val requestNumber = ++latestRequest
            val successListener = EditorCallbackAdapter(AutocompleteResultHandler(adapter))
            fragment.placesClient.findAutocompletePredictions(predictionsRequest)
                    .addOnSuccessListener { response ->
                        if (requestNumber == latestRequest) successListener.onSuccess(response)
                    }
                    .addOnFailureListener(ServiceCallbacks(0))
        }
    }

    override fun afterTextChanged(s: Editable) = Unit
}
