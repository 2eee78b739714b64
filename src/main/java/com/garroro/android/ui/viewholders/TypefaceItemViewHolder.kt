/*
 * Holds an event-card binding and listener, and sets the title typeface from a bundled font once,
 * when the holder is created.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventCardBindingBase
import app.ui.adapters.StoryAdapter

class TypefaceItemViewHolder(val binding: EventCardBindingBase, val listener: StoryAdapter.Listener):
    RecyclerView.ViewHolder(binding.root){
    companion object {
        const val viewType = 0
    }
    init {
        // createFromAsset throws if the asset path is missing, and the font is loaded again for
        // each new holder.
        val im = Typeface.createFromAsset(binding.container.context.assets, "fonts/Rollerscript-Smooth.otf")
        binding.titleText.typeface = im
    }
}
