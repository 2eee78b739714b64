/*
 * Binds a list of sub-events into a RecyclerView, with one row per sub-event showing its title,
 * its time range, a date block and top and bottom connector lines. For each position,
 * onBindViewHolder reads the previous entry in subEvents to decide whether this row opens a new
 * day, and shows the date block only then. Clicks go through the holder to the clickListener given
 * at construction. subEvents is a public var, and reassigning it does not refresh rows, because
 * the adapter makes no notify calls.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.formatDate
import com.garroro.android.formatEventTime
import com.garroro.android.getMediumDateHint
import com.garroro.android.ui.viewholders.SubEventViewHolder
import com.garroro.datalayer.db.dto.SubEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SubEventListAdapter(private val clickListener: (SubEvent) -> Unit, items: List<SubEvent>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	var subEvents = items


	override fun getItemCount(): Int {
		return subEvents.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh = holder as SubEventViewHolder

		// Two formatters are needed because each event's day is computed in its own timezone; the
		// pattern "D" gives the day of the year.
		val fRef = SimpleDateFormat("D", Locale.US)
		val fNow = SimpleDateFormat("D", Locale.US)
		fRef.timeZone = TimeZone.getTimeZone(subEvents[position].timezone)
		if(position > 0)
			fNow.timeZone = TimeZone.getTimeZone(subEvents[position - 1].timezone)
		var newDay = position == 0
		if(position != 0) {
			// timeStart is in seconds and is scaled to milliseconds; a null start counts as 0,
			// which is the epoch. For example, starts of 0 and 3600 in UTC both format to "1", so
			// no new day is detected.
			val dayRef = fRef.format((subEvents[position].timeStart ?: 0) * 1000L)
			val dayNow = fNow.format((subEvents[position-1].timeStart ?: 0) * 1000L)
			newDay = (dayRef != dayNow)
		}

		val subEvent = subEvents[position]
		val binding = vh.binding
		binding.title.setTxt(subEvent.name)
		// A null or non-positive start becomes null, which sends the row to the else branch below
		// and hides the date block.
		val start = subEvent.timeStart?.let { if (it > 0) Date(it * 1000L) else null }
		val end = subEvent.timeEnd?.let { if (it > 0) Date(it * 1000L) else null }
		val timeText = formatEventTime(vh.activity, start, end, subEvent.timezone)
		binding.timeText.text = timeText
		binding.timeText.visibility = if (timeText.isEmpty()) View.GONE else View.VISIBLE
		if (start != null && start.time != 0L) {
			// The formatted date holds up to three lines, each shown in its own view
			val lines = formatDate(getMediumDateHint(), start, subEvent.timezone, binding.title.context)
				.split(Regex("\\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
			// Each date view is set only when formatDate produced a line for it.
			if (lines.isNotEmpty())
				binding.dateLine1.text = lines[0].uppercase(Locale.getDefault())
			if (lines.size > 1)
				binding.dateLine2.text = lines[1].uppercase(Locale.getDefault())
			if (lines.size > 2)
				binding.dateLine3.text = lines[2].uppercase(Locale.getDefault())
		} else {
			binding.dateLine1.text = ""
			binding.dateLine3.text = ""
			// Appending a space keeps substring(0, 1) valid for an empty name, giving " ". For a
			// name such as "Dinner" it gives "D".
			binding.dateLine2.text = (subEvent.name + " ").substring(0, 1)
		}
		// The date block is only shown on the first event of a day
		val dateVisibility = if (start != null && newDay) View.VISIBLE else View.INVISIBLE
		binding.dateBackground.visibility = dateVisibility
		binding.dateLine1.visibility = dateVisibility
		binding.dateLine2.visibility = dateVisibility
		binding.dateLine3.visibility = dateVisibility
		binding.rootLayout.setOnClickListener { vh.listener(subEvent) }


		// The connector lines join consecutive rows: the first row has no top line and the last
		// row has no bottom line, so a single-row list shows neither.
		vh.binding.topLine.visibility = if(position == 0)  View.GONE else  View.VISIBLE
		vh.binding.bottomLine.visibility = if(position < subEvents.size-1) View.VISIBLE else  View.GONE

	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// The clickListener handed to the holder here is what the click handler in
		// onBindViewHolder calls through vh.listener.
		return SubEventViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_sub_event, parent, false), clickListener)
	}

}
