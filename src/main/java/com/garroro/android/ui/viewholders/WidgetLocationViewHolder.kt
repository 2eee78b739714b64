/*
 * Binds one location widget row: an icon glyph, a title, an optional subtitle, an optional HTML
 * description, a map with one marker, and a click handler on the whole row. bind sets all text,
 * fonts, colors and visibility right away. It then starts the MapView, and when the map is ready
 * it launches placeWidgetMarker on the main dispatcher. placeWidgetMarker reads coordinates from
 * the widget's url and moves the camera to them. isThemed chooses between the activity's theme
 * text color and black, while visible and showText decide whether the title and icon appear.
 */
package com.garroro.android.ui.viewholders

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.databinding.WidgetLocationBinding
import app.icons.IconCatalog
import com.garroro.android.FontRegistry
import com.garroro.android.R
import com.garroro.android.nullToEmpty
import com.garroro.android.setHtmlTextWithLinks
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.FontTypes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import androidx.core.content.ContextCompat
import com.garroro.android.ui.listeners.HeaderTextBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WidgetLocationViewHolder(
    private val binding: WidgetLocationBinding,
    val listener: HeaderTextBinder,
    private val isThemed: Boolean,
    private val showText: Boolean
) : BaseWidgetViewHolder2(binding) {
    /**
     * The context must be a BaseActivity or this cast throws ClassCastException. The activity
     * supplies guestStats, guests and assets for every bind.
     */
    private val activity = binding.titleText.context as BaseActivity

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(widget: WidgetsWithGallery, visible: Boolean) {
        val b = binding

//      ICON
        val starInt = widget.widgets.icon
        if (starInt != null) {
            // icon holds a hex code point, e.g. "f005" parses to 0xF005 and becomes that
            // single glyph. A non-hex value throws NumberFormatException.
            val char = starInt.toInt(16).toChar()
            b.iconText.text = "$char"
        } else {
            b.iconText.text = IconCatalog.IconRegistry.star
        }
        b.iconText.let {
            // With isThemed the icon uses the activity's theme text color, otherwise black; the
            // title follows the same rule below.
            val textColor = if (isThemed) activity.guestStats.textColor else Color.BLACK
            it.setTextColor(textColor)
        }
//      ICON + TITLE
        if (visible) {
            // When visible is false, the title and icon are both hidden. showText only decides the
            // icon's visibility when visible is true.
            b.titleText.visibility = View.VISIBLE
            if (showText) b.iconText.visibility = View.VISIBLE
            else b.iconText.visibility = View.GONE
        } else {
            b.titleText.visibility = View.GONE
            b.iconText.visibility = View.GONE
        }
        b.titleText.text = widget.widgets.title.nullToEmpty()
        b.titleText.let {
            // first throws NoSuchElementException if activity.guests has no font of the SUB_SMALL
            // type.
            val font = activity.guests.first { n -> n.type == FontTypes.SUB_SMALL.type }
            it.setFont(font)
            val textColor = if (isThemed) activity.guestStats.textColor else Color.BLACK
            it.setTextColor(textColor)
        }
//      SUBTITLE
        b.titleText2.let {
            val font = FontRegistry.FontLookup.loadTypeface(activity.assets, "Helvetica Neue Medium")
            it.typeface = font
            it.text = widget.widgets.title2
            // The text is assigned even when empty, but a null or empty title2 hides the subtitle
            // view.
            val isVisible = !widget.widgets.title2.isNullOrEmpty()
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
//      DESCRIPTION
        b.description.let {
            it.setHtmlTextWithLinks(widget.widgets.text)
            it.setTextColor(Color.BLACK)
            val font = FontRegistry.FontLookup.loadTypeface(activity.assets, "Helvetica Neue Light")
            it.typeface = font
            // Links inside the HTML description use admin_section_color, while the body text stays
            // black.
            val linkColor = ContextCompat.getColor(it.context, R.color.admin_section_color)
            it.setLinkTextColor(linkColor)
            val isVisible = !widget.widgets.text.isNullOrEmpty()
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
//      MAP
        b.mapView.let {
            // The MapView is taken through onCreate with no saved state and then onResume on each
            // bind before the map is requested.
            it.onCreate(null)
            it.onResume()
            it.getMapAsync { map ->
                GlobalScope.launch(Dispatchers.Main) {
                    // The callback hands over the ready GoogleMap, and marker placement is posted
                    // to the main dispatcher.
                    placeWidgetMarker(map, widget)
                }
            }
        }
//      LAYOUT CLICK
        b.clickableView.setOnClickListener(ItemClickListener(this, widget, 8))
    }

    // Reads the coordinates from the "/@lat,lng" part of the map url, falling back to 0,0
    internal fun placeWidgetMarker(g: GoogleMap, widget: WidgetsWithGallery) {
        // clear removes any marker left from an earlier bind, so only one marker shows.
        g.clear()
        val options = MarkerOptions()
        // The receiver LatLng(0.0, 0.0) is returned as this when the url has no "/@".
        val latLng = LatLng(0.0, 0.0).run {
            val url = widget.widgets.url ?: ""
            val latLngRaw = if (url.contains("/@")) {
                val start = url.indexOf("/@") + 2
                val end = url.indexOf("/", start)
                // For ".../@40.7,-74.0,14z/data", start points just past "/@" and end at the next
                // "/", so s is "40.7,-74.0,14z". The split gives latitude 40.7 and longitude
                // -74.0, and the third piece is ignored. With no later "/", indexOf returns -1 and
                // s runs to the end of the url.
                val s = if (end > start) url.substring(start, end) else url.substring(start)
                // A part that is missing or does not parse
                // falls back to 0.0.
                val solo = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                LatLng(
                    solo.getOrNull(0)?.toDoubleOrNull() ?: 0.0,
                    solo.getOrNull(1)?.toDoubleOrNull() ?: 0.0
                )
            } else this
            return@run latLngRaw
        }
        options.position(latLng)
        g.addMarker(options)
        // Zoom is set first and the camera is then centered, as two separate camera moves.
        g.moveCamera(CameraUpdateFactory.zoomTo(14f))
        g.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    companion object {
        const val VISIBLE = 0
    }

}
