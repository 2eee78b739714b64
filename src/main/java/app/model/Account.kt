package app.model

/**
 * Data object for an account
 *
 * @param id Account id
 * @param authV The auth value
 * @param uid The user id
 * @param email The user's account email
 * @param phone The user's account phone
 * @param addressLine1 The user's account line 1 address
 * @param addressLine2 The user's account line 2 address
 * @param city The user's account address city
 * @param state The user's account address state
 * @param zip The user's account address zip
 * @param countryLong The user's account address long country
 * @param countryShort The user's account address short country code
 * @param url A URL
 * @param firstName The account user's first name
 * @param lastName The account user's last name
 * */
data class Account(val id: Int, var authV: String, val uid: Int, var email: String, var phone: String?,
                   var addressLine1: String?, var addressLine2: String?, var city: String?,
                   var state: String?, var zip: String?, var countryLong: String?,
                   var countryShort: String?, var url: String?, var firstName: String?, var lastName: String?) {

    // Constructor with only the required fields
    constructor(id: Int, authV: String, uid: Int, email: String) : this(id, authV, uid, email, null,
            null, null, null, null, null,
            null, null, null, null, null)

}
