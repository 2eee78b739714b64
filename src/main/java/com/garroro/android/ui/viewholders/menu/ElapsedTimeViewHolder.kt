/*
 * Shows the time between two instants as up to three counted units, in a menu row styled with the
 * navigation font and a contrasting color. bind styles the row, routes clicks through
 * MenuActionClickListener and starts observing the main event's sub-event. showElapsedTime then
 * fills the counters. Each unit is measured from a start already moved forward by the larger
 * units, so the values read as years, months and days of remainder rather than separate totals.
 */
package com.garroro.android.ui.viewholders.menu

import android.view.View
import app.databinding.AgeCounterBindingBase
import app.model.Section
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.DashboardObserver3
import com.garroro.android.ui.fragment.dashboard.MenuActionClickListener
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Years

class ElapsedTimeViewHolder(
    val binding: AgeCounterBindingBase,
    val listener: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {
    // MenuActionClickListener reads the click callback as onMenuClick
    val onMenuClick get() = listener

    companion object {
        const val viewType = 0
    }

    override fun bind(section: Section) {
        binding.apply {
            val activity = nameText.context as BaseActivity
            // Only the first guest entry whose type matches the NAV font type is applied; with
            // none, the current font is kept.
            activity.guests.firstOrNull { it.type == FontTypes.NAV.type }?.let {
                nameText.setFont(it)
            }
            nameText.setSectionText(section)

            // The text color contrasts with the menu color at 0.7 alpha, the same lighter tint the
            // other menu rows use while unpressed.
            val contrastColor =
                activity.guestStats.menuColor.withAlpha(0.7f).contrastingTextColor()

            nameText.setTextColor(contrastColor)

            hoursValue.setTextColor(contrastColor)
            minutesValue.setTextColor(contrastColor)
            monthsValue.setTextColor(contrastColor)
            daysValue.setTextColor(contrastColor)
            daysText.setTextColor(contrastColor)
            yearsValue.setTextColor(contrastColor)
            yearsText.setTextColor(contrastColor)
            monthsText.setTextColor(contrastColor)
            hoursText.setTextColor(contrastColor)
            minutesText.setTextColor(contrastColor)

            container.setOnClickListener(MenuActionClickListener(2, this@ElapsedTimeViewHolder, section))

            // A null main event dbId falls back to 0 before the sub-event stream is requested, and
            // the observer is built with the activity and this holder.
            rowObservation.observe(SubEventsRepository.observeSubEvent(activity.mainEvent.dbId ?: 0),
                activity, DashboardObserver3(4, activity, this@ElapsedTimeViewHolder))
        }
    }

    /**
     * startDate and endDate are epoch milliseconds, as Joda's DateTime(long) takes them. next
     * counts how many units are visible so far.
     */
    fun showElapsedTime(startDate: Long, endDate: Long, activity: BaseActivity) {
        var start = DateTime(startDate)
        val currentDate = DateTime(endDate)

        // Example: an end 2 years, 2 months, 14 days, 5 hours and 30 minutes after the start gives
        // 2 years. Start then moves forward 2 years, months gives 2, and days gives 14. With next
        // at 3, the hours and minutes stay hidden.
        var count = Years.yearsBetween(start, currentDate).years
        var next = 0
        binding.apply {
            // A zero or negative count hides both views, so a value left over from an earlier bind
            // of a recycled row does not stay on screen.
            if (count > 0) {
                yearsValue.visibility = View.VISIBLE
                yearsText.visibility = View.VISIBLE
                next++
                yearsValue.text = count.toString()
                yearsText.text = activity.resources.getQuantityString(
                    R.plurals.years,
                    count
                )
            } else {
                yearsValue.visibility = View.GONE
                yearsText.visibility = View.GONE
            }
        }
        // Moving start by the whole years makes the following monthsBetween return only the
        // leftover months; without this step months would count the whole span.
        if (count != 0)
            start = start.plus(Years.years(count))

        count = Months.monthsBetween(start, currentDate).months
        binding.apply {
            if (count > 0) {
                next++
                monthsValue.text = count.toString()
                monthsText.text = activity.resources.getQuantityString(
                    R.plurals.months,
                    count
                )
                monthsText.visibility = View.VISIBLE
                monthsValue.visibility = View.VISIBLE
            } else {
                monthsText.visibility = View.GONE
                monthsValue.visibility = View.GONE
            }
        }
        if (count != 0)
            start = start.plus(Months.months(count))

        // Days are measured from the start already advanced by years and months, so the value is
        // always less than one month of remainder.
        count = Days.daysBetween(start, currentDate).days
        binding.apply {
            if (count > 0) {
                next++
                daysValue.text = count.toString()
                daysText.text = activity.resources.getQuantityString(
                    R.plurals.days,
                    count
                )
                daysValue.visibility = View.VISIBLE
                daysText.visibility = View.VISIBLE
            } else {
                daysValue.visibility = View.GONE
                daysText.visibility = View.GONE
            }
        }
        if (count != 0)
            start = start.plus(Days.days(count))

        // At most three units are shown; hours and minutes only fill the remaining slots.
        count = Hours.hoursBetween(start, currentDate).hours
        binding.apply {
            // With three units already shown, the hours are hidden even when positive. Start is
            // still advanced, so minutes measure only what is left after the hours.
            if (count > 0 && next < 3) {
                next++
                hoursValue.text = count.toString()
                hoursText.text = activity.resources.getQuantityString(
                    R.plurals.hours,
                    count
                )
                hoursValue.visibility = View.VISIBLE
                hoursText.visibility = View.VISIBLE
            } else {
                hoursValue.visibility = View.GONE
                hoursText.visibility = View.GONE
            }
        }
        if (count != 0)
            start = start.plus(Hours.hours(count))

        count = Minutes.minutesBetween(start, currentDate).minutes
        binding.apply {
            // Minutes do not increment next because no unit follows them. Once three larger units
            // are visible, minutes are hidden just as hours are.
            if (count > 0 && next < 3) {
                minutesValue.text = count.toString()
                minutesText.text = activity.resources.getQuantityString(
                    R.plurals.minutes,
                    count
                )
                minutesValue.visibility = View.VISIBLE
                minutesText.visibility = View.VISIBLE
            } else {
                minutesValue.visibility = View.GONE
                minutesText.visibility = View.GONE
            }
        }
    }
}
