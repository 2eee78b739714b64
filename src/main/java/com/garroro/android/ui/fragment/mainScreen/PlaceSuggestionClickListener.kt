/*
 * Turns a tap on a place-prediction list into a Places fetch. The tapped prediction's placeId and
 * six requested fields, including phone number and website, form a FetchPlaceRequest sent through
 * the wizard's placesClient. The successful result reaches the handler through an
 * EditorCallbackAdapter.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.garroro.android.ui.fragment.editor.EditorCallbackAdapter
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest

import places.PlacePrediction

/**
 * A tapped suggestion fetches id, name, address and coordinates for its placeId. A successful
 * fetch goes to PlaceSelectionHandler.
 */
class PlaceSuggestionClickListener(private val adapter: ArrayAdapter<PlacePrediction>, private val wizard: WizardFragment) : AdapterView.OnItemClickListener {
	override fun onItemClick(view: AdapterView<*>?, view1: View?, i: Int, l: Long) {
		// A position with no item yields null, and the tap is ignored.
		val placePrediction: PlacePrediction? = adapter.getItem(i)
		if (placePrediction != null) {
			val placeId = placePrediction.placeId
			val placeFields: List<Place.Field> = arrayListOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG,
				Place.Field.PHONE_NUMBER, Place.Field.WEBSITE_URI)
			val fetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).build()
			// Only a success listener is attached, so a failed fetch leads to no callback here.
			wizard.placesClient.fetchPlace(fetchPlaceRequest).addOnSuccessListener(EditorCallbackAdapter(PlaceSelectionHandler(wizard)))
		}
	}
}
