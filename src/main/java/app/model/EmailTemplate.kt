/*
 * Immutable email template record tied to an event id, with subject, URL and modify time.
 */
package app.model

data class EmailTemplate (
    val id: Int,
    val eventId: Int,
    val name: String,
    val subject: String,
    val url: String,
    val modifyTime: Long
)
