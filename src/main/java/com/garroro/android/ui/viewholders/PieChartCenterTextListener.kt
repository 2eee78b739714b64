/*
 * Keeps a pie chart's centre text in step with selection: a selected slice shows its y value
 * rounded to the nearest integer, e.g. 12.5 becomes 13, and clearing the selection brings back the
 * fixed value.
 */
package com.garroro.android.ui.viewholders

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.roundToInt

class PieChartCenterTextListener(val chart: PieChart, val value: Int) : OnChartValueSelectedListener {
    override fun onNothingSelected() {
        chart.centerText = value.toString()
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        chart.centerText = e.y.roundToInt().toString()
    }
}
