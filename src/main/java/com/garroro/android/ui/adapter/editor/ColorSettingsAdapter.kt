/*
 * Shows an editable list of color strings and reports their order through a listener. Each row's
 * ColorPickerViewHolder gets a ColorSettingsListenerForwarder. That forwarder changes the shared
 * colors list and then calls saveOrder. Drag moves arrive through onItemMove, which also ends in
 * saveOrder. saveOrder sends the outer listener's onOrderChanged the joined string, so any change
 * to colors that should be kept must be followed by it.
 */
package com.garroro.android.ui.adapter.editor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorItemBaseBinding
import app.ui.adapter.ItemTouchCallback2
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.viewholders.ColorPickerViewHolder
import com.garroro.android.ui.viewholders.DispatchTouchListener
import com.garroro.android.ui.viewholders.ThemeColorClickListener
import java.util.Collections
import java.util.Locale

/**
 * colors is held by reference and changed in place by swaps, removals and edits, so the caller's
 * list changes too.
 */
class ColorSettingsAdapter(
    val colors: ArrayList<String>,
    val listener: ColorSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback2 {

    override fun getItemCount(): Int {
        return colors.size
    }

    /**
     * Drag start and hover need no work here; only onItemMove changes the data.
     */
    override fun onDragStart() {
    }

    override fun onItemHover(fromPosition: Int, toPosition: Int) {
    }

    /**
     * Listeners are set again on every bind, so a recycled row acts on the color at its new
     * position rather than the one it was first bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ColorPickerViewHolder
        val colorString = colors[position]

        with(vh.binding) {
            val context = root.context
            // substring(1) drops the first character whether or not it is '#', so "#FFAA00" shows
            // as "ffaa00" once lowercased with the default locale; an empty entry throws here.
            var colorText = colorString.substring(1)
            colorText = colorText.lowercase(Locale.getDefault())
            editLabel.setText(colorText)
            // Color.parseColor gets the full stored string and throws IllegalArgumentException for
            // text it cannot parse.
            colorView.setBackgroundColor(Color.parseColor(colorString))

            root.setOnClickListener(ThemeColorClickListener(1, context, colorString, vh))
            deleteButton.setOnClickListener(DashboardClickListener(8, vh, colorString))
            reorderButton.setOnTouchListener(DispatchTouchListener(vh, 0))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ColorItemBaseBinding>(
            LayoutInflater.from(parent.context), R.layout
                .list_item_color_settings, parent, false, null
        )
        return ColorPickerViewHolder(binding, ColorSettingsListenerForwarder(this))
    }

    /**
     * Swaps the two entries, so a move from 2 to 3 exchanges colors[2] and colors[3], then
     * notifies RecyclerView and saves the new order.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(colors, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        saveOrder()
    }

    // Joins the colors without their leading '#' into a comma-separated list
    fun saveOrder() {
        // A comma goes before every item but the first, judged by whether anything has been
        // appended yet. ["#FF0000", "00ff00"] gives "FF0000,00ff00", and an empty list gives an
        // empty string.
        val sb = StringBuilder()
        colors.forEach {
            if (sb.isNotEmpty()) sb.append(",")
            var hexColor = it
            if (hexColor.startsWith("#")) {
                hexColor = hexColor.substring(1)
            }
            sb.append(hexColor)
        }

        listener.onOrderChanged(sb.toString())
    }

    /**
     * A row click passes its holder, order changes pass the string built by saveOrder, and removal
     * and edit pass the row position.
     */
    interface ColorSelectListener {
        fun onColorClick(holder: ColorPickerViewHolder)
        fun onOrderChanged(newColorOrder: String)
        fun onColorRemoved(position: Int, color: String)
        fun onColorEdited(position: Int, newColor: String)
    }
}
