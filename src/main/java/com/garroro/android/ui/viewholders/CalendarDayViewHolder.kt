/*
 * Holds the views for one calendar day row and, once at construction, tints its circle and stripe
 * with a colour read from the hosting activity's guest stats. The root view's context must be a
 * BaseActivity, or the cast in init throws.
 */
package com.garroro.android.ui.viewholders

import app.ui.adapters.TinySubEventListAdapter
import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.isLightColor
import com.garroro.android.ui.base.BaseActivity
import app.databinding.DayBindingBase
import java.text.SimpleDateFormat
import java.util.Locale

class CalendarDayViewHolder(
    val binding: DayBindingBase,
    val listener: TinySubEventListAdapter.OnSubEventClickListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Locale.US makes the E and d patterns give English short day names and plain digits whatever
     * the device locale is.
     */
    val dayOfWeekFormat = SimpleDateFormat("E", Locale.US)
    val dayOfMonthFormat = SimpleDateFormat("d", Locale.US)
    val color: Int
    init {
        val activity = binding.root.context as BaseActivity
        // A light accent colour is replaced by colorDark; otherwise the accent itself is used for
        // both views.
        color = if (isLightColor(activity.guestStats.accentColor)) {
            activity.guestStats.colorDark
        } else {
            activity.guestStats.accentColor
        }
        ColorStateList.valueOf(color)
            .let { circlesStateList ->
                binding.emptyColoredView.apply {
                    backgroundTintList = circlesStateList
                    refreshDrawableState()
                }
            }

        binding.stripeView.setBackgroundColor(color)
    }
}
