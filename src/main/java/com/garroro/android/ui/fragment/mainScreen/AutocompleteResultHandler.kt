/*
 * Converts a Places autocomplete response into PlacePrediction items and replaces the whole
 * dropdown content with them.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.widget.ArrayAdapter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import places.PlacePrediction

class AutocompleteResultHandler(private val adapter: ArrayAdapter<PlacePrediction>) : Function1<FindAutocompletePredictionsResponse, Unit> {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        val predictions = ArrayList<PlacePrediction>()
        for (autocompletePrediction in response.autocompletePredictions) {
            // Null is passed as the character style, so the texts carry no highlight of the
            // matched part.
            predictions.add(PlacePrediction(
                    autocompletePrediction.getPrimaryText(null).toString(),
                    autocompletePrediction.getSecondaryText(null).toString(),
                    autocompletePrediction.getFullText(null).toString(),
                    autocompletePrediction.placeId))
        }
        // An empty response still clears the adapter, so no earlier matches remain visible.
        adapter.clear()
        adapter.addAll(predictions)
        adapter.notifyDataSetChanged()
    }
}
