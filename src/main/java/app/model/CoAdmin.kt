package app.model

/**
 * Data object for a co-admin
 *
 * @param id ID
 * @param firstName First name
 * @param lastName Last name
 * @param email Email
 * @param role Role
 * @param status Status
 * @param roleId Role id
 * @param inviteId Invite id
 * */
data class CoAdmin(val id: Int, val firstName: String, val lastName: String, val email: String,
                   val role: String, val status: String, val roleId: Int,
                   val inviteId: Int?)
