/*
 * Adapts a stored gallery upload to GalleryImage. Its url becomes the image, its thumbnail the
 * preview, and the uploader's guest name the subtitle.
 */
package app.model

import app.gallery.GalleryImage

data class GalleryItem(
    override val id: Int,
    val eventId: Int,
    val url: String,
    val thumbnail: String?,
    override val caption: String?,
    val width: Int,
    val height: Int,
    val format: String,
    val position: Int,
    val guestId: Int?,
    val guestName: String?,
    val guestPic: String?
) : GalleryImage {
    override val imageUrl: String?
        get() = url

    override val subtitle: String?
        get() = guestName

    override val previewUrl: String?
        get() = thumbnail

    /**
     * Gallery items carry no video, so this is always null.
     */
    override val videoUrl: String?
        get() = null
}
