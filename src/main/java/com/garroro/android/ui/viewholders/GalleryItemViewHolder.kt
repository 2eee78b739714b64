/*
 * Holds one gallery cell's binding and listener, plus a blend color and a transition set kept
 * ready for callers.
 */
package com.garroro.android.ui.viewholders

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import app.databinding.ImageRatioBindingBase
import com.garroro.android.R
import listeners.GalleryItemListener

class GalleryItemViewHolder(
    val binding: ImageRatioBindingBase,
    val listener: GalleryItemListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from the layout root once, so it stays fixed for the holder's life.
     */
    val context: Context = binding.layoutRoot.context
    /**
     * Resolved only when first read.
     */
    val blendColor by lazy {
        ContextCompat.getColor(context, R.color.white_50percentAlpha)
    }

    companion object {
        /**
         * One set shared by all holders; both transitions run at once, not in sequence.
         */
        val transitionSet = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(ChangeImageTransform())
            addTransition(ChangeTransform())
        }
    }
}
