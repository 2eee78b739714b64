// Stand-in for an autocomplete answer of the Places SDK (com.google.android.libraries.places:places):
// the predictions, best first. The PlacesClient stand-in never produces one; a test may.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsResponse {

    private final List<AutocompletePrediction> autocompletePredictions;

    public FindAutocompletePredictionsResponse(List<AutocompletePrediction> autocompletePredictions) {
        this.autocompletePredictions = Collections.unmodifiableList(new ArrayList<>(autocompletePredictions));
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return autocompletePredictions;
    }
}
