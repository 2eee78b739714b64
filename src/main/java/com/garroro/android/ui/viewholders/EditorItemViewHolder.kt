/*
 * Holds a form-input binding and keeps the StoryListenerAdapter it receives, typed as
 * StoryAdapter.StoryListener, so callers see only the listener interface.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormInputBinding
import com.garroro.android.ui.adapter.editor.StoryAdapter
import com.garroro.android.ui.adapter.editor.StoryListenerAdapter

class EditorItemViewHolder(val binding: FormInputBinding, listener: StoryListenerAdapter):
    RecyclerView.ViewHolder(binding.root) {
    val listener: StoryAdapter.StoryListener = listener

    companion object {
        const val viewType = 0
    }
}
