/*
 * Holds one guest's name, contact details, postal address, group and RSVP answer with its
 * timestamp. The var fields are the ones that can be changed in place.
 */
package app.model

/**
 * rsvpTimeStamp defaults to 0L, not null, so a guest built without a time reads as zero.
 */
data class Guest(
    val id: Int,
    val userId: Int?,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var phone: String? = null,
    val plusOne: Int,
    val flags: String = "",
    var isChild: Boolean,
    var groupId: Int,
    val position: Int,
    val tags: String? = null,
    var url: String? = null,
    var addressLine1: String? = null,
    val addressLine2: String? = null,
    var addressCity: String? = null,
    var addressState: String? = null,
    var addressZip: String? = null,
    var addressCountry: String? = null,
    val addressPhone: String? = null,
    var attend: String? = null,
    var rsvpTimeStamp: Long? = 0L,
    val login: String? = null,
    val loginDetails: String? = null,
    val isGroup: Boolean? = false,
) {

}
