package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BackgroundPreviewBindingBase
import app.gallery.GalleryImage
import com.bumptech.glide.Glide
import com.garroro.android.R
import com.garroro.android.ui.viewholders.GalleryItemViewHolder2Preview

/**
 * Thumbnail strip beside an image pager: one small image per item, with the background view shown
 * only behind the selected one. A tap reports the item and its position to the listener.
 */
class GalleryController(
    private var items: List<GalleryImage>,
    private val listener: Listener
) : RecyclerView.Adapter<GalleryItemViewHolder2Preview>() {

    fun interface Listener {
        fun onItemClick(item: GalleryImage, position: Int)
    }

    private var selectedPosition = RecyclerView.NO_POSITION

    fun updateItems(items: List<GalleryImage>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * A position outside the items, such as -1, clears the selection.
     */
    fun selectPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous in items.indices) notifyItemChanged(previous)
        if (position in items.indices) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemViewHolder2Preview {
        val binding = DataBindingUtil.inflate<BackgroundPreviewBindingBase>(
            LayoutInflater.from(parent.context), R.layout.list_item_gallery_tiny, parent, false)
        return GalleryItemViewHolder2Preview(binding, listener)
    }

    override fun onBindViewHolder(holder: GalleryItemViewHolder2Preview, position: Int) {
        val item = items[position]
        val preview = holder.binding.previewImage
        Glide.with(preview).load(item.previewUrl ?: item.imageUrl).into(preview)
        holder.binding.backgroundView.visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            holder.listener.onItemClick(item, holder.adapterPosition)
        }
    }
}
