/*
 * Holds a wedding record with user and admin ids, a display image and colour, and start and
 * last-login times; every property is read-only.
 */
package app.model

data class WeddingInvitation(
    val weddingId: Int, val imageUrl: String, val weddingCode: String, val signInEmail: String,
    val startDate: Long, val weddingColor: Int, val userId: Int, val authV: String,
    val uid: String, val isAdmin: Boolean, val weddingName: String, val adminId: Int?, val lastLogin: Long
) {
    /**
     * Replaces the generated text, labelling it Invitations and listing all thirteen fields in
     * declaration order.
     */
    override fun toString(): String =
        "Invitations(weddingId=$weddingId, imageUrl=$imageUrl, weddingCode=$weddingCode, signInEmail=$signInEmail" +
            ", startDate=$startDate, weddingColor=$weddingColor, userId=$userId, authV=$authV, uid=$uid" +
            ", isAdmin=$isAdmin, weddingName=$weddingName, adminId=$adminId, lastLogin=$lastLogin)"
}
