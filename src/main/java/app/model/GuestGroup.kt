/*
 * A guest group's id, name and plus-one count.
 */
package app.model

data class GuestGroup(
    val id: Int,
    val name: String?,
    val plusOnes: Int
)
