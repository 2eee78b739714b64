/*
 * Event entry for an account: name, url and date can be reassigned, while id, admin flag, guest id
 * and membership are fixed.
 */
package app.model

data class EventInAccount (
    val id: Int,
    var name: String,
    var url: String?,
    var date: String?,
    val isAdmin: Boolean,
    val guestId: Int,
    val membership: String
)
