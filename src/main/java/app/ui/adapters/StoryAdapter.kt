/*
 * Shows stories as cards and supports drag reordering through ItemTouchCallback2. Rows come from
 * _actualItems, which is a copy of items with at most one synthetic row added. That row has id 0
 * when the activity is rating eligible and not read-only, or id -1 when those conditions fail and
 * there are no stories. Every position used in binding and dragging indexes _actualItems, so init
 * and the data setter rebuild it whenever items changes. Only rows with positive ids can be
 * dragged or swapped.
 */
package app.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventCardBinding2 as ListItemStoryBinding
import app.model.Story
import app.ui.adapter.ItemTouchCallback2
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.viewholders.ClickActionListener4
import com.garroro.android.ui.viewholders.EventClickListener
import com.garroro.android.ui.viewholders.ItemClickListener
import com.garroro.android.ui.viewholders.TypefaceItemViewHolder as ItemViewHolder
import com.bumptech.glide.Glide

class StoryAdapter(
    var items: List<Story>,
    val activity: BaseActivity,
    val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchCallback2 {
    private var _actualItems = mutableListOf<Story>()
    /**
     * Exposes the list itself, not a copy, so changes made through it alter what the adapter shows
     * without notifying it.
     */
    val actualItems: MutableList<Story>
        get() = _actualItems

    /**
     * This runs after _actualItems is initialised above, so the first getItemCount already sees
     * the synthetic row.
     */
    init {
        rebuildActualItems()
    }

    interface Listener {
        fun onStoryClick(story: Story)
        fun onAddStoryClick()
        fun onStoryMoved(toPosition: Int, story: Story)
        fun onStoryEdit(story: Story)
        fun onStoryDelete(story: Story)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) return
        if (_actualItems[fromPosition].id > 0
            && _actualItems[toPosition].id > 0
        ) {
            if (activity.mainEvent.isReadOnly) {
                activity.showReadOnlyMessage()
                return
            }

            // The row animation comes from notifyItemMoved in onItemHover; this method reports the
            // move and then reorders _actualItems to match. Example: [A, B, C, add] moved from 0
            // to 2 reports (2, A) and leaves [B, C, A, add].
            val story = _actualItems[fromPosition]
            listener.onStoryMoved(toPosition, story)
            _actualItems.remove(_actualItems[fromPosition])
            _actualItems.add(toPosition, story)
        }
    }

    override fun onItemHover(fromPosition: Int, toPosition: Int) {
        if (activity.mainEvent.isReadOnly) return
        if (_actualItems[fromPosition].id > 0
            && _actualItems[toPosition].id > 0
        ) {
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onDragStart() {
    }

    fun rebuildActualItems() {
        _actualItems = items.toMutableList()
        // Example: three stories with the activity rating eligible and editable give four rows,
        // with the id 0 row at position 3. No stories without eligibility give one id -1 row.
        // Stories without eligibility give no extra row.
        if (activity.isRatingEligible() && !activity.mainEvent.isReadOnly) {
            _actualItems.add(
                Story(
                    id = 0,
                    eventId = 0,
                    position = items.count(),
                    title = activity.getString(R.string.add_story)
                )
            )
        } else if (items.isEmpty()) {
            _actualItems.add(
                Story(
                    id = -1,
                    eventId = 0,
                    position = items.count()
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return _actualItems.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val story = _actualItems[position]
        val b = itemViewHolder.binding

        val activity = b.photo.context as BaseActivity
        // Edit and delete icons appear only for positive ids when the activity is rating eligible,
        // so synthetic rows never show them.
        val imageVisibility =
            if (activity.isRatingEligible() && story.id > 0) View.VISIBLE else View.GONE
        b.editIcon.visibility = imageVisibility
        val deleteVisibility =
            if (activity.isRatingEligible() && story.id > 0) View.VISIBLE else View.GONE
        b.deleteIcon.visibility = deleteVisibility
        val addVisibility = if (story.id == -1) View.VISIBLE else View.GONE
        b.addLabel.visibility = addVisibility
        val emptyLabel = if (story.id == 0) View.VISIBLE else View.GONE
        b.emptyLabel.visibility = emptyLabel
        // The card background is guestStats.color when it can be read, and both label colours are
        // derived from that same background colour.
        var color = Color.LTGRAY
        try {
            color = activity.guestStats.color
        } catch (e: Exception) {
            // keep the light gray fallback
        }
        b.photo.setBackgroundColor(color)
        b.addLabel.setTextColor(contrastingTextColor(color))
        b.emptyLabel.setTextColor(contrastingTextColor(color))
        if (!story.url.isNullOrEmpty()) {
            Glide.with(activity)
                .load(story.url)
                .into(b.photo)
        } else {
            // Clearing the image stops a recycled card from keeping the previous story's photo.
            b.photo.setImageDrawable(null)
        }
        b.titleText.text = if (!story.title.isNullOrEmpty()) {
            val s = story.title ?: ""
            // Titles over 22 characters become the first 21 characters plus an ellipsis. A
            // 30-character title shows as 22 characters; a 22-character title is unchanged.
            if (s.length > 22) "${s.substring(0, 21)}…" else s
        } else {
            ""
        }
        b.editIcon.setOnClickListener(EventClickListener(4, itemViewHolder, story))
        b.deleteIcon.setOnClickListener(ClickDispatcher(8, itemViewHolder, story))
        // Passing null for the id -1 row clears any click listener left from a previous bind.
        b.container.setOnClickListener(
            when (story.id) {
                -1 -> null
                0 -> ClickActionListener4(itemViewHolder, 1)
                else -> ItemClickListener(
                    itemViewHolder, story, 6
                )
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListItemStoryBinding>(
            inflater,
            R.layout.list_item_story,
            parent,
            false
        )
        return ItemViewHolder(binding, listener)
    }

    /** Replaces the stories (StoriesFragment observes them) and redraws the list, placeholder row included. */
    var data: List<Story>
        get() = items
        set(value) {
            // items must be set before rebuildActualItems, and the rebuild must finish before
            // notifyDataSetChanged, or the list would redraw from stale rows.
            items = value
            rebuildActualItems()
            notifyDataSetChanged()
        }
}
