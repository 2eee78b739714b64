package app.tasks2

import androidx.core.provider.FontsContractCompat
import com.garroro.android.ui.fragment.sections.ToastsListFragment

/**
 * Runnable that either reports a failed font request or scrolls the toasts list, chosen by [type].
 *
 * @param two Failure reason for type 0, else the vertical scroll offset
 * @param type Which action to perform
 * @param one The font request callback for type 0, else the [ToastsListFragment]
 * */
class ScrollRunnable(val two: Int, val type: Int, val one: Any) : Runnable {

    override fun run() {
        // Every type other than 0 scrolls the list.
        when (type) {
            0 -> (one as FontsContractCompat.FontRequestCallback).onTypefaceRequestFailed(two)
            else -> {
                val fragment: ToastsListFragment = one as ToastsListFragment
                // two is in pixels; a negative value scrolls up and zero leaves the list in place.
                fragment.binding.recyclerView.scrollBy(0, two)
            }
        }
    }

}
