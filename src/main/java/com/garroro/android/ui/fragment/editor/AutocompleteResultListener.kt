/*
 * Turns a Places autocomplete response into PlacePrediction items and replaces the contents of the
 * given ArrayAdapter with them, so a dropdown bound to that adapter shows only the latest
 * suggestions.
 */
package com.garroro.android.ui.fragment.editor

import android.widget.ArrayAdapter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import places.PlacePrediction

/**
 * Autocomplete result.
 */

internal class AutocompleteResultListener(
    private val adapter: ArrayAdapter<PlacePrediction>
) : (FindAutocompletePredictionsResponse) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        val result = ArrayList<PlacePrediction>()
        for (prediction in response.autocompletePredictions) {
            // Passing null as the style gives plain text with no match highlighting; each text is
            // then copied into a String.
            val primaryText = prediction.getPrimaryText(null).toString()
            val secondaryText = prediction.getSecondaryText(null).toString()
            val fullText = prediction.getFullText(null).toString()
            val placeId = prediction.placeId
            result.add(PlacePrediction(primaryText, secondaryText, fullText, placeId))
        }
        // Clearing before addAll replaces the old suggestions instead of appending to them; a
        // response with no predictions leaves the adapter empty.
        adapter.clear()
        adapter.addAll(result)
        adapter.notifyDataSetChanged()
    }
}
