/*
 * Holds one guest action record with the guest's names and e-mail, and adds read-only subtitle and
 * message views that pass through email and actionData.
 */
package app.model

data class Notification2(
    val id: Int,
    val subEventId: Int?,
    val viewed: Int,
    val actionType: String,
    val actionData: String,
    val actionReason: String,
    val guestId: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val createTime: Long,
    val modifyTime: Long
) {
    // The menu's access-request row shows the e-mail under the names, and the request's text.
    val subtitle: String get() = email
    val message: String get() = actionData

    /**
     * Replaces the generated string, labelling it Notification and listing all twelve fields in
     * declaration order.
     */
    override fun toString(): String =
        "Notification(id=$id, subEventId=$subEventId, viewed=$viewed, actionType=$actionType, actionData=" +
            "$actionData, actionReason=$actionReason, guestId=$guestId, firstName=$firstName, lastName=$lastName" +
            ", email=$email, createTime=$createTime, modifyTime=$modifyTime)"
}
