// Stand-in for the Places SDK client (com.google.android.libraries.places:places). There is no
// place service to ask here: every request returns a task that has failed with an ApiException
// (status API_NOT_CONNECTED), which reaches the callers' failure listeners.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlacesClient {

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.forException(notConnected());
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(notConnected());
    }

    private static ApiException notConnected() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No Places service is available to this build"));
    }
}
