package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable user record. Every field is written in declaration order, and UserCreator reads them
 * back in that same order. Both sides must change together.
 */
data class User(
        val id: Int,
        val firstName: String,
        val lastName: String,
        val email: String,
        val roleId: Int,
        val lang: String?,
        val timezone: String?,
        val accountStatus: String,
        val membership: String,
        val permissions: String,
        var notifyEnabled: Boolean,
        var notifyDeliver: String,
        val notifyEmailAssistant: Boolean,
        var notifyEmailDigest: Boolean,
        val createTime: Long,
        val mTime: Long,
        val lastLogin: Long,
        val adminType: String,
        val currentAdmin: Boolean) : Parcelable {
    // Other names callers read: the user's id, and the admin flag, which also decides whether
    // "maybe" answers are shown.
    val userId: Int get() = id
    val isAdmin: Boolean get() = currentAdmin
    val allowsMaybe: Boolean get() = currentAdmin
    // A user on the free membership (membership "FREE") is offered the lifetime purchase.
    val haveFreeParticipation: Boolean get() = membership == "FREE"
    // No stored field says payment is barred, so an unpaid event always gets the payment request (the gate stays in force).
    val isPaymentAllowed: Boolean get() = true
    var isNotifyEnabled: Boolean
        @JvmName("isNotifyEnabledAlias") get() = notifyEnabled
        @JvmName("setNotifyEnabledAlias") set(value) { notifyEnabled = value }
    // Read from m_time: a record the server has stamped with a modify time has been synced.
    val synced: Boolean get() = mTime > 0
    // No stored flag says this; true keeps the current-password prompt in force for an e-mail change.
    val canChangeEmail: Boolean get() = true
    // No stored flag says this; false keeps the gate closed, so the initial shows instead of the photo.
    val photoEnabled: Boolean get() = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(this@User.id)
            writeString(this@User.firstName)
            writeString(this@User.lastName)
            writeString(this@User.email)
            writeInt(this@User.roleId)
            writeString(this@User.lang)
            writeString(this@User.timezone)
            writeString(this@User.accountStatus)
            writeString(this@User.membership)
            writeString(this@User.permissions)
            // Booleans are stored as ints, 1 or 0. The reader treats any non-zero value as true.
            writeInt(if (this@User.notifyEnabled) 1 else 0)
            writeString(this@User.notifyDeliver)
            writeInt(if (this@User.notifyEmailAssistant) 1 else 0)
            writeInt(if (this@User.notifyEmailDigest) 1 else 0)
            // The three timestamps use writeLong and must be read with readLong at the same
            // position. Reading them as ints would shift every later field.
            writeLong(this@User.createTime)
            writeLong(this@User.mTime)
            writeLong(this@User.lastLogin)
            writeString(this@User.adminType)
            writeInt(if (this@User.currentAdmin) 1 else 0)
        }
    }

    class UserCreator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads each field in write order into locals, then builds the object. Only lang and
            // timezone may be null. A null in any other string field makes its !! throw.
            val id = parcel.readInt()
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val email = parcel.readString()!!
            val roleId = parcel.readInt()
            val lang = parcel.readString()
            val timezone = parcel.readString()
            val accountStatus = parcel.readString()!!
            val membership = parcel.readString()!!
            val permissions = parcel.readString()!!
            val notifyEnabled = parcel.readInt() != 0
            val notifyDeliver = parcel.readString()!!
            val notifyEmailAssistant = parcel.readInt() != 0
            val notifyEmailDigest = parcel.readInt() != 0
            val createTime = parcel.readLong()
            val mTime = parcel.readLong()
            val lastLogin = parcel.readLong()
            val adminType = parcel.readString()!!
            val currentAdmin = parcel.readInt() != 0
            return User(id, firstName, lastName, email, roleId, lang,
                    timezone, accountStatus, membership, permissions,
                    notifyEnabled, notifyDeliver, notifyEmailAssistant,
                    notifyEmailDigest, createTime, mTime, lastLogin,
                    adminType, currentAdmin)
        }

        override fun newArray(size: Int): Array<User?> {
            return Array(size) { null }
        }

    }

    companion object {
        /**
         * Static CREATOR field that Android looks up to rebuild User from a Parcel.
         */
        @JvmField
        val CREATOR = UserCreator()
    }
}
