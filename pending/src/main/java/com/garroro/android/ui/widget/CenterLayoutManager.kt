package com.garroro.android.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2

internal class CenterLayoutManager(context: Context?) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    class CenterSmoothScroller(context: Context?) : o_2(context) {
        // Scrolls so that the center of the view meets the center of the box
        override fun h(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the shift that moves the view's center onto the box's center; snapPreference
            // is ignored. Box 0 to 1000 and view 100 to 300 give 500 - 200 = 300.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    override fun D0(recyclerView: RecyclerView, position: Int) {
        val smoothScroller: RecyclerView.w_2 = CenterSmoothScroller(recyclerView.context)
        smoothScroller.a = position
        E0(smoothScroller)
    }
}
