package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.GalleryItem

/**
 * Gallery photos match by id; any changed field (caption, position, size, uploader ...) rebinds
 * the row.
 */
class GalleryItemDiffCallback : DiffUtil.ItemCallback<GalleryItem>() {
    override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
        return oldItem == newItem
    }
}
