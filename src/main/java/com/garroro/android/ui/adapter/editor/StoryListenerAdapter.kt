/*
 * Relays story row events outward. On removal it first reports the story, then removes it from the
 * list, notifies RecyclerView and reports the remaining list.
 */
package com.garroro.android.ui.adapter.editor

import app.model.Story
import com.garroro.android.ui.viewholders.EditorItemViewHolder

/**
 * Receives events from a story row and applies them to [adapter] and its listener.
 */
class StoryListenerAdapter(val adapter: StoryAdapter) : StoryAdapter.StoryListener {

  /**
   * A selected story is reported only as a change to the whole list.
   */
  override fun onStorySelected(story: Story) {
    adapter.apply {
      listener.onStoriesChanged(stories)
    }
  }

  override fun onStoryClicked(editorFieldViewHolder: EditorItemViewHolder) {
    adapter.listener.onStoryClicked(editorFieldViewHolder)
  }

  override fun onStoryRemoved(position: Int, story: Story) {
    adapter.apply {
      listener.onStoryRemoved(position, story)
      stories.removeAt(position)
      notifyItemRemoved(position)
      listener.onStoriesChanged(stories)
    }
  }

  override fun onStoriesChanged(stories: List<Story>) = Unit

}
