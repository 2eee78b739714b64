/*
 * Lists RsvpWidget items as read-only titles that can be reordered by drag. Each row's
 * EditorItemViewHolder2 gets a StorySettingsListenerForwarder, which passes clicks and removals on
 * to the outer WidgetAdapterListener. Drag moves are handled in onItemMove, which swaps entries in
 * widgets and reports the whole list. The list given to onWidgetsReordered is the adapter's own
 * widgets object, so later moves also change what the listener holds.
 */
package com.garroro.android.ui.adapter.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormInputBinding
import app.model.RsvpWidget
import app.ui.adapter.ItemTouchCallback2
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.viewholders.ClickActionListener
import com.garroro.android.ui.viewholders.EditorItemViewHolder2
import com.garroro.android.ui.viewholders.EventClickListener
import com.garroro.android.ui.viewholders.TouchActionListener
import java.util.Collections

class StorySettingsAdapter(
    var widgets: ArrayList<RsvpWidget>,
    val listener: WidgetAdapterListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback2 {

    override fun getItemCount(): Int {
        return widgets.size
    }

    override fun onDragStart() {
    }

    override fun onItemHover(fromPosition: Int, toPosition: Int) {
    }

    /**
     * A missing inner widget or title binds as an empty string. All row listeners are set again on
     * each bind so a recycled row acts on its new item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as EditorItemViewHolder2
        val widget = widgets[position]

        with(vh.binding) {
            // Without focus, a tap on the text field reaches its click listener instead of
            // starting text entry.
            editText.isFocusable = false
            val title = widget.widget?.title ?: ""
            editText.setText(title)

            imageView.setOnClickListener(
                ClickActionListener(vh, widget, 5)
            )
            label.setOnClickListener(
                EventClickListener(7, vh, widget)
            )
            editText.setOnClickListener(
                ClickDispatcher(12, vh, widget)
            )
            iconView.setOnTouchListener(TouchActionListener(vh, 1))
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<FormInputBinding>(
            LayoutInflater.from(view.context),
            R.layout.list_item_story_settings, view, false, null
        )
        return EditorItemViewHolder2(binding, StorySettingsListenerForwarder(this))
    }

    /**
     * Covers item and holder clicks, the full list after a move or removal, and the removed widget
     * with the position it had.
     */
    interface WidgetAdapterListener {
        fun onWidgetClick(widget: RsvpWidget)
        fun onWidgetsReordered(reorderedItems: List<RsvpWidget>)
        fun onHolderClick(holder: EditorItemViewHolder2)
        fun onWidgetRemoved(widget: RsvpWidget, position: Int)
    }

    /**
     * Swaps the two positions, for example 0 and 1, notifies RecyclerView, then passes the live
     * widgets list to the listener.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(widgets, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        listener.onWidgetsReordered(widgets)
    }
}
