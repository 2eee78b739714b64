/*
 * Places a group under an eventId at a position; only the nullable title can be reassigned.
 */
package app.model

data class KeyGroup(
    val id: Int,
    val eventId: Int,
    val position: Int,
    var title: String?
)
