// Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which the
// registry here does not serve and which needs a Google Maps Platform key and network access to
// Google. initialize/createClient work as in the SDK; the client has no place service to ask, so
// its requests fail (see PlacesClient).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    /** Throws IllegalStateException before initialize, as the SDK does. */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }
}
