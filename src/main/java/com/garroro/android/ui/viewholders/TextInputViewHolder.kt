/*
 * Row holder for an editable section name; it keeps the edit listener, a menu listener and a
 * single text watcher created together with the holder.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.dashboard.FontsSelectionBridge
import com.garroro.android.ui.adapter.dashboard.SectionsAdapter
import app.databinding.EditBindingBase

class TextInputViewHolder(val binding: EditBindingBase, callback: FontsSelectionBridge, val forwardListener: SectionsAdapter.SectionMenuListener) : RecyclerView.ViewHolder(binding.root) {

    val callback: SectionsAdapter.SectionEditListener = callback

    /**
     * The watcher reports every text change as a rename of the section at this holder's current
     * position.
     */
    val textWatcher = ForwardTextWatcher(this)
}
