// Stand-in for the prediction type filter of the Places SDK (com.google.android.libraries.places:places).
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
