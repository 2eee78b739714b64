/*
 * Sets up the Google map once it is ready: all gestures are turned off except scroll and zoom,
 * touches on the map view go to a WidgetLocationTouchListener, and marker placement is posted to
 * the main thread.
 */
package com.garroro.android.ui.viewholders

import app.databinding.WidgetLocationBinding
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WidgetLocationMapCallback(
    val binding: WidgetLocationBinding, val holder: WidgetLocationViewHolder,
    val widget: WidgetsWithGallery
) : OnMapReadyCallback {

    override fun onMapReady(myGoogleMap: GoogleMap) {

        myGoogleMap.uiSettings.apply {
            // The blanket disable must come first; the two setters after it turn only scroll and
            // zoom back on.
            setAllGesturesEnabled(false)
            isZoomControlsEnabled = false
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
        }
        binding.mapView.setOnTouchListener(
            WidgetLocationTouchListener(
                holder,
                widget
            )
        )
        // Dispatchers.Main posts the placement to the UI thread, so it runs after onMapReady
        // returns.
        GlobalScope.launch(Dispatchers.Main) {
            myGoogleMap.loadMapDetails(widget)
        }
    }

    // Places the widget's marker and centres the map on it, as the holder's own bind does.
    private fun GoogleMap.loadMapDetails(widget: WidgetsWithGallery) =
        holder.placeWidgetMarker(this, widget)
}
