package app.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.KeyPeopleAdapter

/**
 * The adapter's layoutManager must be assigned before spans are queried, or the !! calls throw.
 */
class SectionSpanLookup (keyPeopleAdapter: KeyPeopleAdapter) : GridLayoutManager.SpanSizeLookup() {
    private val adapter: SectionedAdapter<RecyclerView.ViewHolder> = keyPeopleAdapter

    override fun getSpanSize(position: Int): Int {
        //The number of columns that the view at `position` occupies
        // section headers fill the whole row
        return if (adapter.isSectionHeader(position)) {
            adapter.layoutManager!!.spanCount
        } else {
            val resolvedStuff = adapter.resolveSection(position)
            adapter.layoutManager!!
            // Every non-header row takes one column.
            1
        }
    }

}
