/*
 * Links a guest group, by id, to one sub-event.
 */
package app.model

data class GroupAccess(
    val id: Int,
    val subEventId: Int,
    val groupId: Int,
) {

}
