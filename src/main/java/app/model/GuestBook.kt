/*
 * Shows a guest book entry through GalleryImage: its text becomes the subtitle and its url the
 * preview.
 */
package app.model

import app.gallery.GalleryImage

data class GuestBook(
    override val id: Int,
    val eventId: Int,
    val text: String?,
    val time: Long,
    val guestId: Int?,
    val guestName: String?,
    val guestPic: String?,
    val url: String?,
    val thumbnail: String?
) : GalleryImage {
    /**
     * Entries expose no full image or caption; only the preview and subtitle are set.
     */
    override val imageUrl: String?
        get() = null

    override val subtitle: String?
        get() = text

    override val previewUrl: String?
        get() = url

    override val caption: String?
        get() = null

    override val videoUrl: String?
        get() = null
}
