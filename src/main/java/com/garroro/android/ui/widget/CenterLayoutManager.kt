package com.garroro.android.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

internal class CenterLayoutManager(context: Context?) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        // Scrolls so that the center of the view meets the center of the box
        override fun calculateDtToFit(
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

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /** Animates the item at position to the centre of recyclerView. */
    fun smoothScrollToCenter(recyclerView: RecyclerView, position: Int) {
        smoothScrollToPosition(recyclerView, null, position)
    }

    /**
     * Jumps to the item at position with it centred, once recyclerView is laid out (it may not
     * be measured yet when called from onCreateView).
     */
    fun scrollToCenter(recyclerView: RecyclerView, position: Int) {
        recyclerView.post {
            val laidOut = findViewByPosition(position) != null
            centre(recyclerView, position)
            // The item is laid out only after this scroll, so centre it again once its width is known
            if (!laidOut) recyclerView.post { centre(recyclerView, position) }
        }
    }

    private fun centre(recyclerView: RecyclerView, position: Int) {
        val itemWidth = findViewByPosition(position)?.width ?: 0
        scrollToPositionWithOffset(position, (recyclerView.width - itemWidth) / 2)
    }
}
