/*
 * Shows an editable, drag-reorderable list of stories, with each row's edit text holding the story
 * title. Click handlers sit on the row's image and label, and a touch handler on its icon. Drag
 * moves swap entries in the backing list and report the full list to the listener. Row events go
 * through a StoryListenerAdapter, which updates this adapter before it notifies the outer
 * listener.
 */
package com.garroro.android.ui.adapter.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.section.StoriesSettingsFragment
import com.garroro.android.ui.viewholders.ActionClickListener
import com.garroro.android.ui.viewholders.ClearTextTouchListener
import com.garroro.android.ui.viewholders.EditorItemViewHolder
import com.garroro.android.ui.viewholders.FocusAttachWatcherListener
import com.garroro.android.ui.viewholders.ItemActionClickListener
import com.garroro.android.ui.viewholders.LabelTextWatcher
import app.databinding.FormInputBinding
import app.model.Story
import app.ui.adapter.ItemTouchCallback2
import java.util.Collections

class StoryAdapter(
        stories: ArrayList<Story>,
        listener: StoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback2 {

    /**
     * Holds the same list object as the constructor argument, so swaps and removals also change
     * the caller's ArrayList.
     */
    var stories: MutableList<Story> = stories
    val listener: StoryListener = listener

    interface StoryListener {
        fun onStoriesChanged(stories: List<Story>)
        fun onStoryClicked(editorFieldViewHolder: EditorItemViewHolder)
        fun onStoryRemoved(position: Int, story: Story)
        fun onStorySelected(story: Story)
    }

    /**
     * Each drag step is one swap. For example, moving 2 to 1 turns [A, B, C] into [A, C, B], and
     * the listener then receives the whole reordered list.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(stories, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        listener.onStoriesChanged(stories)
    }

    override fun onDragStart() {}

    override fun onItemHover(fromPosition: Int, toPosition: Int) = Unit

    override fun getItemCount() = stories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val story = stories[position]
        with(holder as EditorItemViewHolder) {
            binding.apply {
                // Unlike the key group rows, no hint is set on the edit text here.
                editText.setText(story.title)
                imageView.setOnClickListener(ActionClickListener(holder, story, 5))
                label.setOnClickListener(ItemActionClickListener(this, 3))
                // The same watcher is shared by the focus and touch listeners, so both act on this
                // story.
                val textWatcher = LabelTextWatcher(story, this@with)
                editText.setOnFocusChangeListener(
                        FocusAttachWatcherListener(
                                binding = this,
                                watcher = textWatcher
                        )
                )
                iconView.setOnTouchListener(
                        ClearTextTouchListener(
                                owner = this@with,
                                binding = this,
                                watcher = textWatcher
                        )
                )
            }
        }
    }

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FormInputBinding = DataBindingUtil.inflate(
                LayoutInflater.from(view.context),
                R.layout.list_item_story_settings,
                view,
                false,
                null
        )
        return EditorItemViewHolder(
                binding, StoryListenerAdapter(this)
        )
    }
}
