/*
 * Relays key group row events outward. On removal it first notifies the outer listener, then drops
 * the group from the list, tells RecyclerView and reports the shortened list.
 */
package com.garroro.android.ui.adapter.editor

import app.model.KeyGroup
import com.garroro.android.ui.viewholders.EditorFieldViewHolder

/**
 * Receives events from a key group row and applies them to [adapter] and its listener.
 */
class KeyGroupListenerAdapter(val adapter: KeyGroupAdapter) : KeyGroupAdapter.KeyGroupListener {

  /**
   * A selected group is reported only as a change to the whole list, not through
   * onKeyGroupSelected.
   */
  override fun onKeyGroupSelected(keyGroup: KeyGroup) {
    adapter.apply {
      listener.onKeyGroupsChanged(keyGroups)
    }
  }

  override fun onKeyGroupDragged(editorFieldViewHolder: EditorFieldViewHolder) {
    adapter.listener.onKeyGroupDragged(editorFieldViewHolder)
  }

  override fun onKeyGroupRemoved(keyGroup: KeyGroup, position: Int) {
    adapter.apply {
      listener.onKeyGroupRemoved(keyGroup, position)
      keyGroups.removeAt(position)
      notifyItemRemoved(position)
      listener.onKeyGroupsChanged(keyGroups)
    }
  }

  override fun onKeyGroupsChanged(keyGroups: List<KeyGroup>) = Unit

}
