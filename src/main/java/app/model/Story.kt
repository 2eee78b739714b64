package app.model

import app.gallery.GalleryImage

/**
 * Data object for an event story
 *
 * @param id Story id
 * @param eventId The associated event id
 * @param position Position of the story
 * @param title The story's title
 * @param text The story's text body
 * @param url URL of the story's image
 * @param thumbnail Thumbnail of the story
 * */
data class Story(override val id: Int, val eventId: Int, val position: Int, override var title: String? = null,
                 val text: String? = null, val url: String? = null,
                 val thumbnail: String? = null) : GalleryImage {

    /**
     * Caption and body come from title and text, so either may be null.
     */
    override val caption: String? get() {
        return title
    }

    override val subtitle: String? get() {
        return null
    }

    override val desc: String? get() {
        return text
    }

    override val imageUrl: String? get() {
        return url
    }

    /**
     * Always null, even when thumbnail is set.
     */
    override val previewUrl: String? get() {
        return null
    }

    /**
     * The gallery image id is the story id.
     */
    fun imageId(): Int {
        return id
    }

}
