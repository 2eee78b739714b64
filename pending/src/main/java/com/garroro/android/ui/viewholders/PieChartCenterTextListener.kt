package com.garroro.android.ui.viewholders

import androidx.appcompat.widget.j_2
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import v4.d_2
import y4.a_2

class PieChartCenterTextListener(val chart: PieChart, val value: Int) : a_2 {
    override fun b() {
        // Shows the fixed value passed to the constructor.
        chart.centerText = value.toString()
    }

    override fun a(e: Entry, h: d_2) {
        chart.centerText = j_2.D(e.a()).toString()
    }
}
