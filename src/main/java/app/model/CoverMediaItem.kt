package app.model

data class CoverMediaItem(val id: Int, val eventId: Int, val url: String, val position: Int) {
    /**
     * Same fields with position and url swapped. Their different types keep both constructors
     * distinct.
     */
    constructor(id: Int, eventId: Int, position: Int, url: String) : this(id, eventId, url, position)

    /** The media's address, under the name the cover settings screen reads. */
    val httpUrl: String get() = url
}
