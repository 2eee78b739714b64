/*
 * Immutable event type record that carries a sub-event name, a position value and a URL.
 */
package app.model

data class EventType (
    val id: Int,
    val name: String,
    val subEventName: String,
    val type: String,
    val position: Int,
    val url: String
)
