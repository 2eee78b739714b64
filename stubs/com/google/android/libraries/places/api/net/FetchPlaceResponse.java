// Stand-in for a place-details answer of the Places SDK (com.google.android.libraries.places:places).
// The PlacesClient stand-in never produces one; a test may.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {

    private final Place place;

    public FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
