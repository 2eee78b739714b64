// Stand-in for a place of the Places SDK (com.google.android.libraries.places:places): the fields
// the app reads, each null when it was not asked for or the place has none.
package com.google.android.libraries.places.api.model;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final String phoneNumber;
    private final Uri websiteUri;

    public Place(String id, String name, String address, LatLng latLng, String phoneNumber, Uri websiteUri) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.phoneNumber = phoneNumber;
        this.websiteUri = websiteUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getWebsiteUri() {
        return websiteUri;
    }

    /** The fields a FetchPlaceRequest can ask for. */
    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG, PHONE_NUMBER, WEBSITE_URI
    }
}
