/*
 * Records one guest's RSVP answer and timestamp for one sub-event.
 */
package app.model

data class GuestAccess(
    val id: Int,
    val guestId: Int,
    val subEventId: Int,
    var attend: String?,
    val rsvpTimeStamp: Long?,

    val guestFirstName: String?,
    val guestLastName: String?,
    val groupId: Int
)
