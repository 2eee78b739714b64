package scroll

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Shrinks each list item the further its centre is from the list's centre, as the demo list on
 * the sign-in screen does: a centred item keeps scale 1.0, one a whole (half list + item) away
 * is scaled by 0.7. vertical tells which axis the list scrolls along.
 */
class ListScrollListener(private val vertical: Boolean) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val animationScaleMax = 0.3f
        val listCentre = (if (vertical) recyclerView.height else recyclerView.width) / 2f
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val itemSize = if (vertical) child.height else child.width
            val childCentre = (if (vertical) child.y else child.x) + itemSize / 2f
            val delta = abs(listCentre - childCentre) / (listCentre + itemSize)
            val scale = 1.0f - animationScaleMax * delta
            if (vertical) child.scaleX = scale else child.scaleY = scale
        }
        super.onScrolled(recyclerView, dx, dy)
    }
}
