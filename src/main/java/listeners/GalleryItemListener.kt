package listeners

import app.model.GalleryItem

/**
 * Receives a tap on a gallery grid item.
 */
interface GalleryItemListener {
    fun onGalleryItemClick(item: GalleryItem)
}
