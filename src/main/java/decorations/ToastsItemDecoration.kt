package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the toast cards of a vertical list: a gap below every card, and the same gap above the
 * first card unless noTopPadding is set.
 */
class ToastsItemDecoration(private val noTopPadding: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 8dp in pixels for the screen's density.
        val spacing = (8 * view.resources.displayMetrics.density).toInt()
        if (parent.getChildAdapterPosition(view) == 0 && !noTopPadding) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
