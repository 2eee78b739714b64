/*
 * Binds each SubEvent to a row built from ChartSettingsBinding, showing its name and start date
 * and sending taps to a SubEventRSVPListener. A full bind resets every view and listener, because
 * holders are recycled. A bind carrying the ACCESS_CHANGE payload only reruns the holder's
 * loadAccess for that row's eventId. Each RSVP status can be reached from two different views, and
 * both the name tap and the switch report the row's SubEvent as selected.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChartSettingsBinding
import com.garroro.android.R
import com.garroro.android.formatDate
import com.garroro.android.getMediumDatePattern
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.android.ui.viewholders.SubEventRSVPViewHolder
import com.garroro.datalayer.db.dto.SubEvent
import java.util.Date

class SubEventsRSVPAdapter(items: List<SubEvent>, private val listener: SubEventRSVPListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list read by getItemCount and by both bind methods; assigning a new list does not notify
     * the adapter by itself.
     */
    var subEvents: List<SubEvent> = items


    override fun getItemCount(): Int {
        return subEvents.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        with(viewHolder as SubEventRSVPViewHolder) {
            val item = subEvents[position]
            // timeStart is stored in seconds
            val timeStart = item.timeStart
            // A zero start time is handled like null, so the date view is hidden rather than
            // showing the epoch.
            if (timeStart != null && timeStart != 0.toInt()) {
                // toLong comes before the multiplication so it cannot overflow Int: 1_700_000_000
                // seconds becomes 1_700_000_000_000 ms, far above Int.MAX_VALUE.
                binding.valueText4.setText(formatDate(getMediumDatePattern(), Date(timeStart.toLong() * 1000), item.timezone, binding.valueText4.context))
                binding.valueText4.visibility = View.VISIBLE
            } else {
                binding.valueText4.visibility = View.GONE
            }


            binding.totalText.text = item.name

            loadAccess(item.eventId)

            // The old listener is detached before the switch is checked, so resetting a recycled
            // holder does not fire onSubEventSelected for this item or a previous one; the
            // listener is reattached at the end of the bind.
            binding.notifySwitch.setOnCheckedChangeListener(null)
            binding.notifySwitch.setCheckedImmediately(true)
            binding.chartContainer.visibility = View.GONE

            binding.overlayView.visibility = View.GONE

            binding.totalText.setOnClickListener {
                listener.onSubEventSelected(item)
            }

            // Status views come in pairs: valueText4 and imageView1 send EMPTY, valueText3 and
            // imageView2 DECLINED, valueText2 and legendText ACCEPTED, valueText1 and badgeIcon
            // MAYBE.
            binding.valueText4.setOnClickListener {
                listener.onRsvpStatusChanged(item.eventId, RSVPStatus.EMPTY)
            }

            binding.valueText3.setOnClickListener {
                listener.onRsvpStatusChanged(item.eventId, RSVPStatus.DECLINED)
            }

            binding.valueText2.setOnClickListener {
                listener.onRsvpStatusChanged(item.eventId, RSVPStatus.ACCEPTED)
            }

            binding.valueText1.setOnClickListener {
                listener.onRsvpStatusChanged(item.eventId, RSVPStatus.MAYBE)
            }

            // An empty listener still makes the view clickable, so taps on titleText and iconView
            // are consumed without any action.
            binding.titleText.setOnClickListener {}

            binding.iconView.setOnClickListener {}

            binding.imageView1.setOnClickListener {
                listener.onRsvpStatusChanged(item.eventId, RSVPStatus.EMPTY)
            }

            binding.badgeIcon.setOnClickListener {
                listener.onRsvpStatusChanged(item.eventId, RSVPStatus.MAYBE)
            }

            binding.imageView2.setOnClickListener {
                listener.onRsvpStatusChanged(item.eventId, RSVPStatus.DECLINED)
            }

            binding.legendText.setOnClickListener {
                listener.onRsvpStatusChanged(item.eventId, RSVPStatus.ACCEPTED)
            }

            // Only a change to checked reports the selection; unchecking does nothing.
            binding.notifySwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener.onSubEventSelected(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubEventRSVPViewHolder(DataBindingUtil.inflate<ChartSettingsBinding>(LayoutInflater.from(group.context), R.layout.list_item_sub_event_rsvp, group, false), listener)
    }

    /**
     * Only the first payload is checked; any other payload, or none, falls through to super, which
     * runs the full two-argument bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        with(viewHolder as SubEventRSVPViewHolder) {
            if (payloads.isNotEmpty() && payloads[0] == Payload.ACCESS_CHANGE) {
                viewHolder.loadAccess(subEvents[position].eventId)
            } else {
                super.onBindViewHolder(viewHolder, position, payloads)
            }
        }
    }

    enum class Payload {
        ACCESS_CHANGE
    }

    interface SubEventRSVPListener {
        fun onSubEventSelected(subEvent: SubEvent)
        fun onRsvpStatusChanged(eventId: Int, status: RSVPStatus)
    }

}
