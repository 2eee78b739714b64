/*
 * Feeds a compact day strip in a RecyclerView, where each sub-event row shows the weekday and the
 * day of the month only when it starts a new day. The row at selectedPosition gets a visible
 * stripe and the holder's color. Other rows and empty days are drawn in black or white. Changing
 * selectedPosition or subEvents does not redraw anything by itself, because the adapter makes no
 * notify calls.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.CalendarDayViewHolder
import com.garroro.datalayer.db.dto.SubEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TinySubEventListAdapter(items: List<SubEvent>, private val listener: OnSubEventClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	interface OnSubEventClickListener {
		fun onItemClick(subEvent: SubEvent, position: Int)
	}

	/**
	 * A single formatter is shared by every bind, and its timezone is overwritten on each call.
	 */
	private val dayFormat = SimpleDateFormat("D", Locale.US)
	var selectedPosition = 0

	var subEvents = items

	override fun getItemCount(): Int {
		return subEvents.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh = holder as CalendarDayViewHolder

		val formatter = dayFormat
		// Both this event and the previous one are formatted in the current event's timezone.
		formatter.timeZone = TimeZone.getTimeZone(subEvents[position].timezone)
		// The first row always counts as a new day. Later rows compare the day-of-year strings of
		// the two events, where a null start is treated as the epoch.
		val isNewDay = if (position != 0) {
			val currentDay = formatter.format((subEvents[position].timeStart ?: 0) * 1000L)
			val previousDay = formatter.format((subEvents[position - 1].timeStart ?: 0) * 1000L)
			currentDay != previousDay
		} else {
			true
		}

		val subEvent = subEvents[position]
		val isSelected = position == selectedPosition
		// The holder's own formatters get this event's timezone because recycled holders may still
		// carry another event's zone.
		val sdfWeek = vh.dayOfWeekFormat
		sdfWeek.timeZone = TimeZone.getTimeZone(subEvent.timezone)
		val sdfMonth = vh.dayOfMonthFormat
		sdfMonth.timeZone = TimeZone.getTimeZone(subEvent.timezone)
		val binding = vh.binding
		binding.stripeView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
		val selectedColor = vh.color
		val start = subEvent.timeStart
		// A row that continues a day, or that has a missing or non-positive start, shows no text.
		// In that case only emptyColoredView is tinted: with the selection color when selected,
		// otherwise white.
		if (isNewDay && start != null && start > 0) {
			val time = Date(start * 1000L)
			binding.dayOfWeekText.text = sdfWeek.format(time).uppercase(Locale.getDefault())
			binding.dayOfMonthText.text = sdfMonth.format(time).uppercase(Locale.getDefault())
			binding.dayOfWeekText.setTextColor(if (isSelected) selectedColor else Color.BLACK)
			binding.dayOfMonthText.setTextColor(if (isSelected) selectedColor else Color.BLACK)
		} else {
			binding.dayOfWeekText.text = ""
			binding.dayOfMonthText.text = ""
			binding.emptyColoredView.backgroundTintList = ColorStateList.valueOf(if (isSelected) selectedColor else Color.WHITE)
			binding.emptyColoredView.refreshDrawableState()
		}
		// adapterPosition is read when the click happens, so the reported position follows the
		// row's current place in the adapter rather than the position it was bound with.
		binding.rootLayout.setOnClickListener { vh.listener.onItemClick(subEvent, vh.adapterPosition) }
		
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return CalendarDayViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_tyny_sub_event, parent, false), listener)
	}

}
