/*
 * Row holder for a key group field; it keeps the form binding and the listener that
 * ValueTextWatcher and ResetTextTouchListener call.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.editor.KeyGroupAdapter
import com.garroro.android.ui.adapter.editor.KeyGroupListenerAdapter
import app.databinding.FormInputBinding

class EditorFieldViewHolder(val binding: FormInputBinding,
                            listener: KeyGroupListenerAdapter): RecyclerView.ViewHolder(binding.root) {

    val listener: KeyGroupAdapter.KeyGroupListener = listener
}
