/*
 * Applies section edits that come from SectionsAdapter rows back to that adapter's sections list,
 * and reports every rename or toggle through sectionsListener with the full list.
 */
package com.garroro.android.ui.adapter.dashboard

import android.text.TextUtils
import com.garroro.android.ui.viewholders.TextInputViewHolder

class FontsSelectionBridge(private val adapter: SectionsAdapter) : SectionsAdapter.SectionEditListener {
    override fun onEditStarted(holder: TextInputViewHolder) {
        adapter.onStartDrag(holder)
    }

    override fun onSectionRenamed(position: Int, title: String?) {
        val section = adapter.sections[position]
        // An empty or null title is stored as null rather than as an empty string.
        section.title = if (TextUtils.isEmpty(title)) null else title
        adapter.sectionsListener.onSectionsReordered(adapter.sections)
    }

    override fun onSectionDeleted(position: Int) {
        val section = adapter.sections[position]
        // Flips the flag: 1 becomes 0 and any other value becomes 1. The row is then rebound to
        // show the new state.
        section.enabled = if (adapter.sections[position].enabled == 1) 0 else 1
        adapter.notifyItemChanged(position)
        adapter.sectionsListener.onSectionsReordered(adapter.sections)
    }
}
