/*
 * Styles one sub event list row once, at construction, from the hosting activity's font list and
 * guest stats; the click listener is only stored. The accent colour drives the lines, circle and
 * date background, the background's contrast colour drives the title and time text, and the
 * accent's contrast colour drives the three date lines. The title view's context must be a
 * BaseActivity, or creating the holder throws.
 */
package com.garroro.android.ui.viewholders

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.FontRegistry
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.enums.FontTypes
import app.databinding.ListItemSubEventBinding

class SubEventViewHolder(val binding: ListItemSubEventBinding, val listener: (SubEvent) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val activity = binding.title.context as BaseActivity

    init {
        // Only the first SUB font entry is used; with none, title keeps its layout font.
        activity.guests
            .firstOrNull { it.type == FontTypes.SUB.type }
            ?.let { binding.title.setFont(it) }
        // Light grey is used when the theme colours cannot be read
        var textColor = -3355444
        // If reading guest stats fails here, the grey value stays and construction carries on
        // instead of aborting.
        try {
            textColor = activity.guestStats.backgroundColor.contrastingTextColor()
        } catch (ignore: Exception) {
        }

        var headerColor = -3355444
        try {
            headerColor = activity.guestStats.accentColor
        } catch (ignore: Exception) {
        }

        // Taken from headerColor after its fallback, so the date text also contrasts with the grey
        // when the accent cannot be read.
        val textDetailColor = headerColor.contrastingTextColor()

        binding.topLine.setBackgroundColor(headerColor)
        binding.bottomLine.setBackgroundColor(headerColor)
        binding.circleView.apply {
            backgroundTintList = ColorStateList.valueOf(headerColor)
            refreshDrawableState()
        }
        binding.title.setTextColor(textColor)
        binding.timeText.apply {
            typeface = FontRegistry.FontLookup.loadTypeface(activity.assets, "Helvetica Neue Light")
            setTextColor(textColor)
        }

        binding.dateBackground.apply {
            backgroundTintList = ColorStateList.valueOf(headerColor)
            refreshDrawableState()
        }
        binding.dateLine2.apply {
            // Only dateLine2 gets the thin face; dateLine1 and dateLine3 keep the typeface from
            // the layout.
            typeface = FontRegistry.FontLookup.loadTypeface(activity.assets, "SF UI Text Thin")
        }
        binding.dateLine1.setTextColor(textDetailColor)
        binding.dateLine2.setTextColor(textDetailColor)
        binding.dateLine3.setTextColor(textDetailColor)
    }
}
