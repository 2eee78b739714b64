/*
 * Shows WidgetsWithGallery items as reorderable rows, with callbacks given as lambdas. Rows bind
 * to WidgetGalleryViewHolder2, which receives three callback objects built on this adapter. Drag
 * moves swap entries and hand the list to onListChanged. New data comes through updateWidgets,
 * which diffs it against the current list and then stores a copy.
 */
package com.garroro.android.ui.adapter.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormInputBinding
import app.diff.WidgetsWithGalleryDiffCallback
import app.ui.adapter.ItemTouchCallback2
import com.garroro.android.R
import com.garroro.android.nullToEmpty
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.viewholders.ActionClickListener
import com.garroro.android.ui.viewholders.DispatchTouchListener
import com.garroro.android.ui.viewholders.ItemClickListener
import com.garroro.android.ui.viewholders.WidgetGalleryViewHolder2
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import java.util.Collections

/**
 * An adapter that supports ordering items
 */
class WidgetsSettingsAdapter(
    var widgets: MutableList<WidgetsWithGallery>,
    val onWidgetClick: (widgets: WidgetsWithGallery) -> Unit,
    val onPositionClick: (position: Int) -> Unit,
    val onHolderClick: (holder: RecyclerView.ViewHolder) -> Unit,
    val onListChanged: (update: List<WidgetsWithGallery>) -> Unit,
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback2 {

    override fun getItemCount(): Int {
        return widgets.size
    }

    override fun onDragStart() {
    }

    override fun onItemHover(fromPosition: Int, toPosition: Int) {
    }

    /**
     * The text of item.widgets is bound, and all listeners are set again on every bind so a
     * recycled row refers to its new item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as WidgetGalleryViewHolder2
        val item = widgets[position]

        with(vh.binding) {
            // Not focusable, so taps reach the click listener instead of starting text entry.
            editText.isFocusable = false
            val title = item.widgets.text.nullToEmpty()
            editText.setText(title)

            imageView.setOnClickListener(
                ItemClickListener(vh, item, 9)
            )
            label.setOnClickListener(
                ActionClickListener(vh, item, 8)
            )
            editText.setOnClickListener(
                DashboardClickListener(10, vh, item)
            )
            iconView.setOnTouchListener(DispatchTouchListener(vh, 1))
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<FormInputBinding>(
            LayoutInflater.from(view.context),
            R.layout.list_item_story_settings, view, false, null
        )
        return WidgetGalleryViewHolder2(binding, WidgetRemovedCallback(this), WidgetPositionClickCallback(this), HolderClickCallback(this))
    }

    /**
     * Entries are swapped rather than moved, so a move from 1 to 2 exchanges those two.
     * onListChanged then gets the adapter's own list, which the next swap changes.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(widgets, fromPosition, toPosition)
        this.notifyItemMoved(fromPosition, toPosition)
        onListChanged(this.widgets)
    }

    /**
     * The diff is computed on the calling thread before widgets is replaced, since it compares old
     * and new. widgets is replaced before dispatch so counts read during the notifications match
     * the new data. toMutableList keeps later swaps from reaching the caller's list, whereas a
     * list given to the constructor is swapped in place.
     */
    fun updateWidgets(widgets: List<WidgetsWithGallery>) {
        val diff = DiffUtil.calculateDiff(
            WidgetsWithGalleryDiffCallback(this.widgets, widgets)
        )

        this.widgets = widgets.toMutableList()
        diff.dispatchUpdatesTo(this)
    }
}
