/*
 * Holds one sub-event's details, formats its address for display, and carries it across Android
 * Parcel boundaries. writeToParcel and SubEventCreator.createFromParcel work as a pair: the reader
 * consumes values in exactly the order the writer emits them, so any field that is added, removed
 * or reordered must change in both. Booleans travel as ints 1 or 0, and each nullable time travels
 * as a presence flag followed by its value. CREATOR in the companion object is the creator Android
 * looks up when it rebuilds a SubEvent from a Parcel.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class SubEvent(val id: Int,
                    val isMain: Boolean,
                    val name: String,
                    val position: Int,
                    var venue: String?,
                    var url: String?,
                    var isPublic: Boolean,
                    var isRsvp: Boolean,
                    val rsvpByTs: String?,
                    val isRsvpAdultsOnly: Boolean,
                    val timezone: String,
                    var timeStart: Int?,
                    var timeEnd: Int?,
                    var addressLine1: String?,
                    var addressLine2: String?,
                    var addressCity: String?,
                    var addressState: String?,
                    var addressZip: String?,
                    val addressCountry: String?,
                    var addressCountryShort: String?,
                    var addressPhone: String?,
                    val host: String?) : Parcelable {
    // Sub-events are stored flat (no parent column), so each one is top-level: parent id 0.
    val parentId: Int get() = 0

    /**
     * Builds up to three parts: the venue, then each address line, then one locality line that
     * joins city, state, zip and country with ", ". Null and empty parts are skipped. For example,
     * venue "Hall", city "Oslo", country "Norway" and all else null gives "Hall\nOslo, Norway";
     * all parts null gives an empty string.
     */
    fun formatAddress(): String {
        val addressBuilder = StringBuilder(this.venue ?: "")
        if (!TextUtils.isEmpty(addressLine1)) {
            // A newline goes in only when something precedes it, so the result never starts with a
            // blank line.
            if (addressBuilder.isNotEmpty()) addressBuilder.append("\n")
            addressBuilder.append(addressLine1)
        }

        if (!TextUtils.isEmpty(addressLine2)) {
            if (addressBuilder.isNotEmpty()) addressBuilder.append("\n")
            addressBuilder.append(addressLine2)
        }

        // Breaks the line before the locality part only when at least one of city, state, zip or
        // country has text; otherwise the result ends on the last street line with no trailing
        // newline.
        if (!(addressCity.isNullOrEmpty() && addressState.isNullOrEmpty() && addressCountry.isNullOrEmpty() && addressZip.isNullOrEmpty())) {
            if (addressBuilder.isNotEmpty()) addressBuilder.append("\n")
        }

        // Marks where the locality line begins, so ", " is added only after an earlier locality
        // part and never straight after the newline; with only zip "12345", the line reads
        // "12345", not ", 12345".
        val localityStart = addressBuilder.length
        if (!TextUtils.isEmpty(addressCity)) {
            addressBuilder.append(addressCity)
        }

        if (!TextUtils.isEmpty(addressState)) {
            if (addressBuilder.length > localityStart) addressBuilder.append(", ")
            addressBuilder.append(addressState)
        }

        if (!TextUtils.isEmpty(addressZip)) {
            if (addressBuilder.length > localityStart) addressBuilder.append(", ")
            addressBuilder.append(addressZip)
        }

        if (!TextUtils.isEmpty(addressCountry)) {
            if (addressBuilder.length > localityStart) addressBuilder.append(", ")
            addressBuilder.append(addressCountry)
        }
        return addressBuilder.toString()
    }

    /**
     * 0 means the parcelled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(this@SubEvent.id)
            writeInt(if (this@SubEvent.isMain) 1 else 0)
            writeString(this@SubEvent.name)
            writeInt(this@SubEvent.position)
            writeString(this@SubEvent.venue)
            writeString(this@SubEvent.url)
            writeInt(if (this@SubEvent.isPublic) 1 else 0)
            writeInt(if (this@SubEvent.isRsvp) 1 else 0)
            writeString(this@SubEvent.rsvpByTs)
            writeInt(if (this@SubEvent.isRsvpAdultsOnly) 1 else 0)
            writeString(this@SubEvent.timezone)

            // A null time is written as the single flag 0, and a set time as flag 1 followed by
            // the value, so the reader knows whether a second int follows.
            if (this@SubEvent.timeStart == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@SubEvent.timeStart!!)
            }

            if (this@SubEvent.timeEnd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@SubEvent.timeEnd!!)
            }
            writeString(this@SubEvent.addressLine1)
            writeString(this@SubEvent.addressLine2)
            writeString(this@SubEvent.addressCity)
            writeString(this@SubEvent.addressState)
            writeString(this@SubEvent.addressZip)
            writeString(this@SubEvent.addressCountry)
            writeString(this@SubEvent.addressCountryShort)
            writeString(this@SubEvent.addressPhone)
            writeString(this@SubEvent.host)
        }
    }

    /**
     * Named arguments are evaluated in the order written, which keeps the reads in step with
     * writeToParcel. A null read for name or timezone throws through the !! assertion.
     */
    class SubEventCreator : Parcelable.Creator<SubEvent> {
        override fun createFromParcel(parcel: Parcel): SubEvent {
            return SubEvent(
                    id = parcel.readInt(),
                    isMain = parcel.readInt() != 0,
                    name = parcel.readString()!!,
                    position = parcel.readInt(),
                    venue = parcel.readString(),
                    url = parcel.readString(),
                    isPublic = parcel.readInt() != 0,
                    isRsvp = parcel.readInt() != 0,
                    rsvpByTs = parcel.readString(),
                    isRsvpAdultsOnly = parcel.readInt() != 0,
                    timezone = parcel.readString()!!,

                    timeStart = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    timeEnd = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    addressLine1 = parcel.readString(),
                    addressLine2 = parcel.readString(),
                    addressCity = parcel.readString(),
                    addressState = parcel.readString(),
                    addressZip = parcel.readString(),
                    addressCountry = parcel.readString(),
                    addressCountryShort = parcel.readString(),
                    addressPhone = parcel.readString(),
                    host = parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SubEvent?> {
            return Array(size) {
                null
            }
        }

    }

    /** The sub-event's own id, under the name the RSVP and access listeners pass it as. */
    val eventId: Int
        get() = id

    companion object {
        @JvmField
        val CREATOR = SubEventCreator()
    }
}
