/*
 * Turns a tap on an autocomplete suggestion into a Places fetch. The tapped PlacePrediction's
 * placeId is requested with six fields through the fragment's placesClient, and a
 * PlaceDetailsListener applies the result to the editor binding. The call is asynchronous, so
 * onItemClick returns before any result arrives.
 */
package com.garroro.android.ui.fragment.editor

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import app.databinding.EventEditorBinding
import places.PlacePrediction

internal class PlaceSuggestionClickListener(adapter: ArrayAdapter<*>, fragment: EditSubEventFragment,
                                            binding: EventEditorBinding) : AdapterView.OnItemClickListener
{
    val adapter: ArrayAdapter<*>
    val fragment: EditSubEventFragment
    val binding: EventEditorBinding


    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
    {
        // getItem looks up the tapped adapter position, and a null item ends the tap with no
        // request.
        val prediction: PlacePrediction? = this.adapter.getItem(position) as PlacePrediction?
        if (prediction != null)
        {
            // Only these six fields are requested, so any other Place field reads from the
            // fetched result come back null.
            val fields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG,
                                                   Place.Field.PHONE_NUMBER, Place.Field.WEBSITE_URI)
            // A new request is built on every tap, so tapping twice issues two fetches whose
            // results may arrive in either order.
            val request: FetchPlaceRequest = FetchPlaceRequest.builder(prediction.placeId, fields).build()

            // Success goes to PlaceDetailsListener through EditorCallbacks. Failure is handled
            // separately by ServiceCallbacks.
            this.fragment.placesClient.fetchPlace(request)
                .addOnSuccessListener(EditorCallbacks(PlaceDetailsListener(this.binding, this.fragment), 1))
                .addOnFailureListener(ServiceCallbacks(1))
        }
    }

    // init runs at construction despite being written after onItemClick, so the fields are set
    // before any click.
    init
    {
        this.adapter = adapter
        this.fragment = fragment
        this.binding = binding
    }
}
