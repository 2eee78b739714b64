/*
 * Row holder for an RSVP choice; it exposes its listener under the RsvpChoiceAdapter.Listener type
 * for PositionTextWatcher.
 */
package com.garroro.android.ui.viewholders

import app.ui.adapters.RsvpChoiceAdapter
import app.ui.adapters.RsvpChoiceChangeListener
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditTextImageBinding

class GalleryItemViewHolder2(val binding: EditTextImageBinding,
listener: RsvpChoiceChangeListener
): RecyclerView.ViewHolder(binding.root) {

    val listener: RsvpChoiceAdapter.Listener = listener
}
