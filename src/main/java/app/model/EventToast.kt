/*
 * Immutable toast text for an event, where guest id, name and picture may be null.
 */
package app.model

data class EventToast (
    val id: Int,
    val eventId: Int,
    val text: String,
    val time: Long,
    val guestId: Int?,
    val guestName: String?,
    val guestPic: String?
)
