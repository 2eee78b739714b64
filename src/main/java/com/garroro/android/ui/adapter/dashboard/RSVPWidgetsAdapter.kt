/*
 * Shows RSVP widgets and picks a row layout from each widget's type string. getItemViewType turns
 * the type into a WidgetRsvpTypes ordinal. onCreateViewHolder maps that ordinal back to an
 * editable text row for QUESTION_FF, a row given the lifecycle owner for QUESTION_MC, and a base
 * row for every other type. Filling each row is left to BaseWidgetViewHolder.bindWidget.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.BaseWidgetViewHolder
import com.garroro.android.ui.viewholders.EditableWidgetViewHolder
import com.garroro.android.ui.viewholders.RSVPWidgetViewHolder
import com.garroro.android.ui.viewholders.RsvpWidgetViewHolder
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.enums.WidgetRsvpTypes
import app.databinding.EditTextBinding
import app.databinding.EventsListBinding
import app.databinding.TitleItemBinding

class RSVPWidgetsAdapter(var items: List<RSVPWidgetOnly>,
    val fragment: androidx.lifecycle.LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // WidgetRsvpTypes.valueOf throws IllegalArgumentException when the type string matches no
        // enum name exactly, including case.
        val type = items[position].type
        return WidgetRsvpTypes.valueOf(type).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built in onCreateViewHolder is a BaseWidgetViewHolder, so this cast holds.
        val widgetHolder = holder as BaseWidgetViewHolder
        widgetHolder.bindWidget(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseWidgetViewHolder

        // This switch and getItemViewType both use ordinals, so they stay consistent if the enum
        // is reordered. Any type without its own branch here falls through to the base layout.
        when (viewType) {
            WidgetRsvpTypes.QUESTION_FF.ordinal -> {
                val binding: EditTextBinding = DataBindingUtil.inflate(inflater,
                    R.layout.list_item_rsvp_widget_ff, parent, false)
                // The callback sends each edit of the answer for the widget on that row.
                holder = EditableWidgetViewHolder(binding, RsvpWidgetTextListener(this))
            }
            WidgetRsvpTypes.QUESTION_MC.ordinal -> {
                val binding: EventsListBinding = DataBindingUtil.inflate(inflater,
                    R.layout.list_item_rsvp_widget_mc, parent, false)
                holder = RSVPWidgetViewHolder(binding, fragment)
            }
            else -> {
                val binding: TitleItemBinding = DataBindingUtil.inflate(inflater,
                    R.layout.list_item_rsvp_widget_base, parent, false)
                holder = RsvpWidgetViewHolder(binding)
            }
        }
        return holder
    }
}
