package app.gallery

/**
 * An item of the image pager (stories, key people, guest book entries, gallery photos, widget
 * images). The pager shows [imageUrl], [title], [subtitle] and [desc]; [id] follows the selected
 * page. Members an item has no value for are null.
 */
interface GalleryImage {
    val id: Int
    val imageUrl: String?
    val caption: String? get() = null
    val title: String? get() = caption
    val subtitle: String?
    val desc: String? get() = null
    val previewUrl: String? get() = null
    val videoUrl: String? get() = null
}
