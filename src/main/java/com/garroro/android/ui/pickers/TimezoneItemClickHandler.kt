/*
 * Moves the timezone adapter's selection to a tapped timezone: the previous row is cleared and
 * redrawn before the new one is recorded and reported.
 */
package com.garroro.android.ui.pickers

class TimezoneItemClickHandler(private val adapter: TimezonePickerAdapter) : Function1<String, Unit> {
    override fun invoke(timezone: String) {
        val previous = adapter.timezones.indexOf(adapter.selectedTimezone)
        adapter.selectedTimezone = null
        adapter.notifyItemChanged(previous)

        adapter.selectedTimezone = timezone
        adapter.onItemSelected(timezone)
    }
}
