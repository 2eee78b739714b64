package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the `events` table, in column order. isCurrent marks the event the app is showing;
 * the secondary constructor takes the fields the server sends and leaves isCurrent and
 * isShowWizard false. writeToParcel and MainEventCreator handle the fields in the same order.
 */
data class MainEvent(val id: Int,
                     var isCurrent: Boolean,
                     val accountId: Int,
                     val type: String,
                     val name: String,
                     val code: String,
                     val dateStart: String?,
                     val dateEnd: String?,
                     val hash: String,
                     val timezone: String?,
                     val layout: String,
                     val slug: String,
                     val welcome: String?,
                     val themeId: Int,
                     val isLegacy: Boolean,
                     val isPublic: Boolean,
                     val isVerifyGuest: Boolean,
                     val isSearchable: Boolean,
                     val isIndexable: Boolean,
                     val isGuestlistMatch: Boolean,
                     val isRsvpNoEmail: Boolean,
                     val fontId: Int?,
                     val fontPackage: String?,
                     val guestUpload: Boolean,
                     val emailName: String,
                     val seoName: String,
                     val ownerUid: Int,
                     val customDomain: String?,
                     val defaultPlusOne: Int,
                     val isDemo: Boolean,
                     val url: String?,
                     val countdownId: Int?,
                     var isShowWizard: Boolean,
                     val membership: String?,
                     val status: String?) : Parcelable {

    constructor(id: Int, accountId: Int, type: String, name: String, code: String, dateStart: String?,
                dateEnd: String?, hash: String, timezone: String?, layout: String, slug: String,
                welcome: String?, themeId: Int, isLegacy: Boolean, isPublic: Boolean,
                isVerifyGuest: Boolean, isSearchable: Boolean, isIndexable: Boolean,
                isGuestlistMatch: Boolean, isRsvpNoEmail: Boolean, fontId: Int?, fontPackage: String?,
                guestUpload: Boolean, emailName: String, seoName: String, ownerUid: Int,
                customDomain: String?, defaultPlusOne: Int, isDemo: Boolean, url: String?,
                countdownId: Int?, membership: String? = null, status: String? = null) : this(
            id, false, accountId, type, name, code, dateStart, dateEnd, hash, timezone, layout, slug,
            welcome, themeId, isLegacy, isPublic, isVerifyGuest, isSearchable, isIndexable,
            isGuestlistMatch, isRsvpNoEmail, fontId, fontPackage, guestUpload, emailName, seoName,
            ownerUid, customDomain, defaultPlusOne, isDemo, url, countdownId, false, membership, status)

    /**
     * Saving is blocked for demo events and for events whose status is not "ACTIVE"; both end up
     * in isDemo (NetEvent.toMainEvent). BaseActivity.showReadOnlyMessage tells the two apart by
     * status.
     */
    val isReadOnly: Boolean get() = isDemo

    // Other names the screens read for these columns.
    val eventId: Int get() = id
    // The custom-domain request (AccessFragment) sends the event's unique id as its event parameter.
    val eventUid: Int get() = id
    val title: String get() = name
    val eventName: String get() = name
    // The event's picture: the account's event list (SignInInvitationAdapter) loads the same
    // backend field, url, as an image.
    val imageUrl: String? get() = url
    val photoUrl: String? get() = url
    val eventType: String get() = type
    val accessCode: String get() = code
    val timeZone: String? get() = timezone
    val ownerId: Int get() = ownerUid
    val fontPackageId: Int? get() = fontId
    val guestUploadsAllowed: Boolean get() = guestUpload

    // The date the event starts, as the server sends it (yyyy-MM-dd).
    val date: String? get() = dateStart
    val weddingDate: String? get() = dateStart

    // The welcome text: the WELCOME menu row shows it as its description.
    val description: String? get() = welcome
    val welcomeText: String? get() = welcome
    val welcomeMessage: String? get() = welcome

    // The slug the sign-in screens store as the event's tag and the wizard edits as the website.
    val tag: String get() = slug
    val website: String get() = slug

    // The sub-event the countdown counts to (countdown.seid); the countdown and elapsed-time
    // screens observe it.
    val dbId: Int? get() = countdownId
    val subEventId: Int? get() = countdownId
    val countEventId: Int? get() = countdownId

    // A public event lets unknown guests sign in; otherwise they register (request access) first.
    val isGuestAllowed: Boolean get() = isPublic

    // The payment screens send the account id (PaymentsRepository.makePurchase) under this name.
    val userId: Int get() = accountId

    // The host name the invite card footer shows after "Hosted by": the name the event's emails
    // are sent under.
    val organizer: String get() = emailName

    // An event still waiting for its set-up wizard is a new one: after its theme is saved it goes on
    // to the first-steps screens instead of the main loop.
    val isNewEvent: Boolean get() = isShowWizard

    // Saving screens (ActionClickListener) refuse edits for a participant, i.e. a read-only event.
    val isParticipant: Boolean get() = isReadOnly

    // The name step of the wizard marks the event it stores as new, so the wizard goes on with it.
    var isNew: Boolean
        get() = isShowWizard
        set(value) { isShowWizard = value }

    // The payment offer for a brand-new event: read from isShowWizard, as isNewEvent is.
    val isBrandNew: Boolean get() = isShowWizard

    // The wizard's permission switch (SaveAfterPermission) saves guest_upload, read from guestUpload.
    val plusOnesEnabled: Boolean get() = guestUpload

    // The wizard's second-guest switch (SaveAfterPermission) saves guestlist_match.
    val secondGuestEnabled: Boolean get() = isGuestlistMatch

    // No event-level RSVP column: the wizard stores RSVP per sub-event (SubEvent.isRsvp), so it starts off.
    val rsvpEnabled: Boolean get() = false

    // No event-level start time is stored (dateStart holds only the date), so the picker falls back to now.
    val timeText: String? get() = null

    // Wedding-day mode: today (device date, yyyy-MM-dd) is the event's start date.
    val weddingDayMode: Boolean
        get() = dateStart == java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(this@MainEvent.id)
            writeInt(if (this@MainEvent.isCurrent) 1 else 0)
            writeInt(this@MainEvent.accountId)
            writeString(this@MainEvent.type)
            writeString(this@MainEvent.name)
            writeString(this@MainEvent.code)
            writeString(this@MainEvent.dateStart)
            writeString(this@MainEvent.dateEnd)
            writeString(this@MainEvent.hash)
            writeString(this@MainEvent.timezone)
            writeString(this@MainEvent.layout)
            writeString(this@MainEvent.slug)
            writeString(this@MainEvent.welcome)
            writeInt(this@MainEvent.themeId)
            writeInt(if (this@MainEvent.isLegacy) 1 else 0)
            writeInt(if (this@MainEvent.isPublic) 1 else 0)
            writeInt(if (this@MainEvent.isVerifyGuest) 1 else 0)
            writeInt(if (this@MainEvent.isSearchable) 1 else 0)
            writeInt(if (this@MainEvent.isIndexable) 1 else 0)
            writeInt(if (this@MainEvent.isGuestlistMatch) 1 else 0)
            writeInt(if (this@MainEvent.isRsvpNoEmail) 1 else 0)
            // A nullable Int is written as a presence flag followed by the value when present.
            if (this@MainEvent.fontId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@MainEvent.fontId!!)
            }
            writeString(this@MainEvent.fontPackage)
            writeInt(if (this@MainEvent.guestUpload) 1 else 0)
            writeString(this@MainEvent.emailName)
            writeString(this@MainEvent.seoName)
            writeInt(this@MainEvent.ownerUid)
            writeString(this@MainEvent.customDomain)
            writeInt(this@MainEvent.defaultPlusOne)
            writeInt(if (this@MainEvent.isDemo) 1 else 0)
            writeString(this@MainEvent.url)
            if (this@MainEvent.countdownId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@MainEvent.countdownId!!)
            }
            writeInt(if (this@MainEvent.isShowWizard) 1 else 0)
            writeString(this@MainEvent.membership)
            writeString(this@MainEvent.status)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    class MainEventCreator : Parcelable.Creator<MainEvent> {
        override fun createFromParcel(parcel: Parcel): MainEvent {
            return MainEvent(
                    id = parcel.readInt(),
                    isCurrent = parcel.readInt() != 0,
                    accountId = parcel.readInt(),
                    type = parcel.readString()!!,
                    name = parcel.readString()!!,
                    code = parcel.readString()!!,
                    dateStart = parcel.readString(),
                    dateEnd = parcel.readString(),
                    hash = parcel.readString()!!,
                    timezone = parcel.readString(),
                    layout = parcel.readString()!!,
                    slug = parcel.readString()!!,
                    welcome = parcel.readString(),
                    themeId = parcel.readInt(),
                    isLegacy = parcel.readInt() != 0,
                    isPublic = parcel.readInt() != 0,
                    isVerifyGuest = parcel.readInt() != 0,
                    isSearchable = parcel.readInt() != 0,
                    isIndexable = parcel.readInt() != 0,
                    isGuestlistMatch = parcel.readInt() != 0,
                    isRsvpNoEmail = parcel.readInt() != 0,
                    fontId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    fontPackage = parcel.readString(),
                    guestUpload = parcel.readInt() != 0,
                    emailName = parcel.readString()!!,
                    seoName = parcel.readString()!!,
                    ownerUid = parcel.readInt(),
                    customDomain = parcel.readString(),
                    defaultPlusOne = parcel.readInt(),
                    isDemo = parcel.readInt() != 0,
                    url = parcel.readString(),
                    countdownId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isShowWizard = parcel.readInt() != 0,
                    membership = parcel.readString(),
                    status = parcel.readString())
        }

        override fun newArray(size: Int): Array<MainEvent?> {
            return Array(size) {
                null
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = MainEventCreator()
    }
}
