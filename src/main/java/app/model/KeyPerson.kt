/*
 * Adapts a person record to GalleryImage: url serves as imageUrl, and subtitle is always null.
 */
package app.model

import app.gallery.GalleryImage

data class KeyPerson(
    override val id: Int,
    val groupId: Int,
    val eventId: Int,
    val position: Int,
    val firstName: String?,
    val lastName: String?,
    override val title: String?,
    override val desc: String?,
    val url: String?,
    val thumbnail: String?
) : GalleryImage {

    override val imageUrl: String?
        get() = url

    override val subtitle: String?
        get() = null

    /**
     * Null parts become empty strings, so when both names are null the result is a single space.
     */
    val fullName: String
        get() = (firstName ?: "") + " " + (lastName ?: "")
}
