/*
 * Shows sub-events as rows with a name, one of two icons chosen by isPublic and a switch, and lets
 * the user reorder them. Moves arrive through ItemTouchCallback2 and swap entries in subEvents,
 * which the adapter changes in place. Row actions come back through SubEventActionBridge, which
 * edits the same list. After a move or row change, the whole list is sent to orderListener;
 * visibility toggles and deletions go to actionListener.
 */
package com.garroro.android.ui.adapter.dashboard

import app.ui.adapter.ItemTouchCallback2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.viewholders.ActionClickListener
import com.garroro.android.ui.viewholders.ItemClickListener
import com.garroro.android.ui.viewholders.MultiClickListener
import com.garroro.android.ui.viewholders.StoryViewHolder
import com.garroro.android.ui.viewholders.TouchActionListener
import com.garroro.datalayer.db.dto.SubEvent
import app.databinding.SwitchPanelBinding
import java.util.Collections

/**
 * Through this constructor, the list passed in is the one that moves and removals change, so the
 * caller sees those changes too.
 */
class SubEventsAdapter(
    val subEvents: java.util.ArrayList<SubEvent>,
    val holderClickListener: (RecyclerView.ViewHolder) -> Unit,
    val orderListener: OrderChangeListener,
    val actionListener: SubEventVisibilityListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback2 {

    override fun getItemCount(): Int {
        return subEvents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SwitchPanelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_sub_event_visibility,
            parent,
            false
        )
        return StoryViewHolder(binding, SubEventActionBridge(this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storyViewHolder = holder as StoryViewHolder
        val model = subEvents[position]
        storyViewHolder.binding.apply {
            headerCtaTitle.setOnTouchListener(TouchActionListener(storyViewHolder, 0))
            calendar.setOnClickListener(ItemClickListener(storyViewHolder, model, 7))
            confetti.setOnClickListener(ActionClickListener(storyViewHolder, model, 7))
            val switchVisibility = model.isRsvp
            // Picks one of two image resources depending on whether the sub-event is public.
            val eventType = if (model.isPublic) 2131165409 else 2131165372
            headerCta.text = model.name
            pricePeroidOne.setImageResource(eventType)
            pricePeroidOne.setOnClickListener(
                DashboardClickListener(
                    7,
                    model,
                    storyViewHolder
                )
            )
            // The switch shows isRsvp and is set on each bind, so a recycled row does not keep
            // another row's state.
            price.isChecked = switchVisibility
            price.setOnClickListener(
                MultiClickListener(
                    model,
                    storyViewHolder
                )
            )
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Indices at or beyond the list size are ignored; only the upper bound is checked.
        if (fromPosition >= subEvents.size || toPosition >= subEvents.size)
            return
        // Swaps the two entries instead of shifting the ones between them: moving 1 to 3 turns [a,
        // b, c, d] into [a, d, c, b].
        Collections.swap(subEvents, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        orderListener.onOrderChanged(subEvents)
    }

    override fun onItemHover(firstVisibleItem: Int, lastVisibleItem: Int) {}

    override fun onDragStart() {
    }

    /**
     * Receives the whole list in its current order after each move or row change.
     */
    interface OrderChangeListener {
        fun onOrderChanged(subEvents: List<SubEvent>)
    }

    /**
     * Implemented by SubEventActionBridge. Holders report clicks, changes, removals and selections
     * through it.
     */
    interface SubEventActionListener {
        fun onItemClicked(holder: StoryViewHolder)
        fun onItemChanged(position: Int)
        fun onItemRemoved(subEvent: SubEvent, position: Int)
        fun onItemSelected(subEvent: SubEvent)
    }

    /**
     * Told when a row's visibility is toggled, and told of a deleted sub-event before it is
     * removed from the list.
     */
    interface SubEventVisibilityListener {
        fun onVisibilityToggled(subEvent: SubEvent)
        fun onItemDeleted(subEvent: SubEvent)
    }

    /**
     * The argument order SubEventsFragment builds it with. The list is copied, since drags reorder
     * the adapter's own list; the new order reaches the fragment through orderListener.
     */
    constructor(
        subEvents: List<SubEvent>,
        actionListener: SubEventVisibilityListener,
        holderClickListener: (RecyclerView.ViewHolder) -> Unit,
        orderListener: OrderChangeListener
    ) : this(ArrayList(subEvents), holderClickListener, orderListener, actionListener)
}
