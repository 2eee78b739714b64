/*
 * Keeps a form input binding and exposes the supplied forwarder as the widget adapter listener,
 * which the default branch of ClickActionListener uses to report a widget removal with the
 * holder's position.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.editor.StorySettingsAdapter
import com.garroro.android.ui.adapter.editor.StorySettingsListenerForwarder
import app.databinding.FormInputBinding

class EditorItemViewHolder2(
    val binding: FormInputBinding,
    editorListener: StorySettingsListenerForwarder
) : RecyclerView.ViewHolder(binding.root) {

    val editorListener: StorySettingsAdapter.WidgetAdapterListener = editorListener

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
