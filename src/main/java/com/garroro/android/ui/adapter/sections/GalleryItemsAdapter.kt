/*
 * Shows GalleryItem thumbnails in a diffing ListAdapter, supports drag reordering through
 * ItemTouchCallback2 and keeps a set of selected item IDs. Dragging does something only when the
 * main event is not paid and the user is an admin. Hover reports an item ID and a target position
 * to onReorder, while move swaps items in a copy of the list and submits it. toggleSelection
 * notifies with a payload so the partial bind can animate the selected look without reloading the
 * image.
 */
package com.garroro.android.ui.adapter.sections

import com.garroro.android.isPaid
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.sections.GalleryFragment
import com.garroro.android.ui.viewholders.GalleryImageCallback
import com.garroro.android.ui.viewholders.GalleryItemViewHolder
import com.garroro.android.ui.viewholders.MultiClickListener
import com.bumptech.glide.Glide
import app.databinding.ImageRatioBindingBase
import diff.GalleryItemDiffCallback
import listeners.GalleryItemListener
import app.model.GalleryItem
import app.ui.adapter.ItemTouchCallback2
import java.util.Collections
import java.util.TreeSet

class GalleryItemsAdapter(
    itemListener: GalleryItemListener,
    val onReorder: (id: Int, position: Int) -> Unit,
    val activity: BaseActivity
) : ListAdapter<GalleryItem, GalleryItemViewHolder>(GalleryItemDiffCallback()),
    ItemTouchCallback2 {

    val galleryListener: GalleryItemListener = itemListener

    /**
     * A set, so repeated toggles never store the same ID twice.
     */
    val selectedIds = TreeSet<Int>()

    override fun onItemHover(position: Int, targetPosition: Int) {
        if (!activity.mainEvent.isPaid()) {
            if (activity.user.isAdmin) {
                val id = getItem(position).id
                onReorder.invoke(id, targetPosition)
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (!activity.mainEvent.isPaid()) {
            if (activity.user.isAdmin) {
                // currentList is read-only, so the swap is done on a copy, which is then diffed
                // against the list on screen.
                val list = currentList.toMutableList()
                Collections.swap(list, fromPosition, toPosition)
                submitList(list)
            }
        }
    }

    override fun onDragStart() {}

    fun toggleSelection(id: Int) {
        // Looks up the position by ID so the payload reaches the row that shows that item.
        val pos = currentList.indexOfFirst { it.id == id }
        if (selectedIds.contains(id)) selectedIds.remove(id) else selectedIds.add(id)
        notifyItemChanged(pos, Payload.SELECTION_CHANGE)
    }

    override fun onBindViewHolder(holder: GalleryItemViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = item.id in selectedIds

        with(holder.binding) {
            // Aspect ratio is width over height; for example, a 1200 by 800 item gives 1.5.
            imageRatio.ratio = item.width * 1f / item.height
            imageRatio.setBackgroundColor(Color.LTGRAY)
            val request = Glide.with(holder.context)
                .load(item.thumbnail)
            request.listener(GalleryImageCallback(holder, item))
            request.into(imageRatio)

            layoutRoot.setOnClickListener(MultiClickListener(1, holder, item))

            // The selected look is a shrink to 90 percent plus a tint with the holder's
            // blendColor; this full bind applies it without animation.
            if (isSelected) {
                imageRatio.apply {
                    scaleX = 0.9f
                    scaleY = 0.9f
                    setColorFilter(holder.blendColor)
                }
            } else {
                imageRatio.apply {
                    scaleX = 1f
                    scaleY = 1f
                    clearColorFilter()
                }
            }
        }
    }

    /**
     * Marks a bind that only needs to update the selection look.
     */
    enum class Payload { SELECTION_CHANGE }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryItemViewHolder {
        val binding: ImageRatioBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_gallery_item, parent, false
        )
        return GalleryItemViewHolder(
            binding, galleryListener
        )
    }

    override fun onBindViewHolder(
        holder: GalleryItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. Anything else falls through to super, which in
        // RecyclerView runs the full two-argument bind.
        if (payloads.isNotEmpty() && payloads[0] == Payload.SELECTION_CHANGE) {
            val item = getItem(position)
            val isSelected = item.id in selectedIds
            with(holder.binding) {
                // Starting a delayed transition before the scale and filter change lets the
                // holder's transition set animate it.
                TransitionManager.beginDelayedTransition(
                    layoutRoot, GalleryItemViewHolder.transitionSet
                )

                if (isSelected) {
                    imageRatio.setColorFilter(holder.blendColor)
                    imageRatio.scaleX = 0.9f
                    imageRatio.scaleY = 0.9f
                } else {
                    // restore original image
                    imageRatio.clearColorFilter()
                    imageRatio.scaleX = 1f
                    imageRatio.scaleY = 1f
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
