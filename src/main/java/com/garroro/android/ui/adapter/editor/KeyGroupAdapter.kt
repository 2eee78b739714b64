/*
 * Shows an editable, drag-reorderable list of key groups, with each row's edit text holding the
 * group title. Click handlers sit on the row's image and label, and a touch handler on its icon.
 * Drag moves swap entries in the backing list and report the new order through the listener. Row
 * events go through a KeyGroupListenerAdapter, which updates this adapter before it notifies the
 * outer listener. Each bind creates one ValueTextWatcher that the focus listener and the icon's
 * touch listener share.
 */
package com.garroro.android.ui.adapter.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import com.garroro.android.ui.fragment.editor.section.KeyPeopleSettingsFragment
import com.garroro.android.ui.viewholders.EditorFieldViewHolder
import com.garroro.android.ui.viewholders.FocusAttachListener
import com.garroro.android.ui.viewholders.ItemClickListener
import com.garroro.android.ui.viewholders.ResetTextTouchListener
import com.garroro.android.ui.viewholders.ValueTextWatcher
import app.databinding.FormInputBinding
import app.model.KeyGroup
import app.ui.adapter.ItemTouchCallback2
import java.util.Collections

class KeyGroupAdapter(
        keyGroups: ArrayList<KeyGroup>,
        listener: KeyGroupListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback2 {

    /**
     * Holds the same list object as the constructor argument, so swaps and removals also change
     * the caller's ArrayList.
     */
    var keyGroups: MutableList<KeyGroup> = keyGroups
    val listener: KeyGroupListener = listener

    interface KeyGroupListener {
        fun onKeyGroupDragged(editorFieldViewHolder: EditorFieldViewHolder)
        fun onKeyGroupRemoved(keyGroup: KeyGroup, position: Int)
        fun onKeyGroupSelected(keyGroup: KeyGroup)
        fun onKeyGroupsChanged(keyGroups: List<KeyGroup>)
    }

    /**
     * Each move swaps two entries rather than removing and reinserting one. For example, moving 0
     * to 1 turns [A, B, C] into [B, A, C]. After every step the listener receives the whole
     * reordered list.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(keyGroups, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        listener.onKeyGroupsChanged(keyGroups)
    }

    /**
     * Drag start and hover do nothing; only completed moves change the data.
     */
    override fun onDragStart() {}

    override fun onItemHover(fromPosition: Int, toPosition: Int) = Unit

    override fun getItemCount() = keyGroups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val keyGroup = keyGroups[position]
        with(holder as EditorFieldViewHolder) {
            binding.apply {
                editText.hint = editText.context.getString(R.string.group_name)
                editText.setText(keyGroup.title)
                imageView.setOnClickListener(ItemClickListener(holder, keyGroup, 4))
                label.setOnClickListener(ClickRouter(this, 13))

                // One watcher per bind is shared by the focus and touch listeners, so both act on
                // the same keyGroup.
                val textWatcher = ValueTextWatcher(keyGroup, this@with)
                editText.setOnFocusChangeListener(FocusAttachListener(
                        binding = this, watcher = textWatcher)
                )
                iconView.setOnTouchListener(
                        ResetTextTouchListener(
                                owner = this@with,
                                binding = this,
                                watcher = textWatcher
                        )
                )
            }
        }
    }

    /**
     * Rows use the story settings layout. Each row's listener is a KeyGroupListenerAdapter that
     * wraps this adapter, not the outer listener itself.
     */
    override fun onCreateViewHolder(view: ViewGroup, viewType: Int) =
            EditorFieldViewHolder(
                    binding = DataBindingUtil.inflate<FormInputBinding>(
                            LayoutInflater.from(view.context), R.layout.list_item_story_settings,
                            view, false, null
                    ),
                    listener = KeyGroupListenerAdapter(
                            this
                    )
            )
}
