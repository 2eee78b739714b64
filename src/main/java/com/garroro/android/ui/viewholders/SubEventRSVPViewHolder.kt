/*
 * Fills one sub-event card with RSVP counts and a donut chart, and flips between the chart and an
 * overlay. loadAccess reads guests on an IO thread, counts them by attend code, then switches to
 * the main thread to write the counts and rebuild the chart. Any earlier load for this holder is
 * cancelled first, so a recycled holder doesn't show another sub-event's numbers. toggleVisibility
 * doesn't depend on the load and changes only view visibility.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChartSettingsBinding
import com.garroro.android.FontRegistry.FontLookup as FontRegistry
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.SubEventsRSVPAdapter
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.components.Description
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubEventRSVPViewHolder(
    val binding: ChartSettingsBinding,
    val listener: SubEventsRSVPAdapter.SubEventRSVPListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_COUNT = 0
    }

    /**
     * Tracks the running load so the next loadAccess call can cancel it.
     */
    private var loadJob: Job? = null

    fun loadAccess(subEventId: Int) {
        loadJob?.cancel()
        loadJob = GlobalScope.launch(Dispatchers.IO) {
            // The whole guest table is loaded and then filtered in memory.
            var guests = MainApp.requireInstance().database.guestsDao().getAllGuests().filter {
                it.subEventId == subEventId && it.groupId > 1
            }

            // Each code is counted in its own pass. A guest with any other attend value falls into
            // none of the four totals.
            var accepted = (guests.filter { it.attend == "Y" }.size)
            var declined = (guests.filter { it.attend == "N" }.size)
            var maybe = (guests.filter { it.attend == "M" }.size)
            var awaiting = (guests.filter { it.attend == "x" }.size)

            withContext(Dispatchers.Main) {
                binding.valueText1.text = accepted.toString()
                binding.valueText2.text = declined.toString()
                binding.valueText3.text = maybe.toString()
                // The awaiting count is shown only as text and never becomes a chart slice.
                binding.titleText.text = awaiting.toString()


                // small offset keeps empty slices visible
                val entries: ArrayList<PieEntry> = arrayListOf()
                // For example, accepted 0, declined 3 and maybe 0 give slices of 0.01, 3.01 and
                // 0.01.
                entries.add(PieEntry(accepted + 0.01f))
                entries.add(PieEntry(declined + 0.01f))
                entries.add(PieEntry(maybe + 0.01f))

                val dataSet = PieDataSet(entries, "").apply {
                    sliceSpace = 3f
                    selectionShift = 5f
                    val colors = arrayListOf<Int>()
                    colors.add(ContextCompat.getColor(binding.pieChart.context, R.color.admin_rsvp_accepted_color))
                    colors.add(ContextCompat.getColor(binding.pieChart.context, R.color.admin_rsvp_declined_color))
                    colors.add(ContextCompat.getColor(binding.pieChart.context, R.color.admin_rsvp_maybe_color))
                    // Colors pair with entries by index: accepted, declined, maybe.
                    setColors(colors)
                }

                binding.pieChart.setData(
                    PieData(dataSet).also {
                        it.setValueFormatter(PercentFormatter())
                        // A percent formatter is set, but values are hidden, so no slice labels
                        // are drawn.
                        it.setDrawValues(false)
                    }
                )

                // undo all highlights
                binding.pieChart.highlightValues(null)
                binding.pieChart.invalidate()

                binding.pieChart.invalidate()

                // A 90 percent hole leaves a thin ring around the accepted count shown in the
                // center.
                binding.pieChart.holeRadius = 90f
                binding.pieChart.transparentCircleRadius = 0f
                binding.pieChart.setDrawCenterText(true)
                binding.pieChart.centerText = accepted.toString()
                binding.pieChart.setCenterTextSize(58f)
                binding.pieChart.setCenterTextTypeface(binding.pieChart.context.assets.let { assets ->
                    FontRegistry.loadTypeface(assets, "Helvetica Neue Light")
                }
                )
                binding.pieChart.setCenterTextColor(
                    ContextCompat.getColor(binding.pieChart.context, R.color.admin_profile_button_border_color)
                )

                // A new listener built with this load's accepted count replaces any earlier one.
                binding.pieChart.setOnChartValueSelectedListener(
                    PieChartCenterTextListener(
                        binding.pieChart,
                        accepted
                    )
                )

                binding.pieChart.description = Description()
                    .also {
                        it.text = ""
                    }
                binding.pieChart.legend.isEnabled = false
            }
        }
    }

    fun toggleVisibility() {
        binding.apply {
            // Each view flips on its own: GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes
            // GONE. The two stay opposite only if they start opposite.
            chartContainer.visibility =
                if (chartContainer.visibility == View.GONE) View.VISIBLE else View.GONE
            overlayView.visibility =
                if (overlayView.visibility != View.GONE) View.GONE else View.VISIBLE
        }
    }
}
