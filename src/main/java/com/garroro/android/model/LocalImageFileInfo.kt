/*
 * Carries a local image Uri, an existing id and a publish flag as a Parcelable, so it can travel
 * in intents or bundles. writeToParcel and createFromParcel must keep the same field order: Uri,
 * Int, then the flag as an Int.
 */
package com.garroro.android.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LocalImageFileInfo(
        val fileUri: Uri,
        val existingPID: Int,
        val isPublishPhoto: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalImageFileInfo> {
        override fun createFromParcel(parcel: Parcel): LocalImageFileInfo {
            // Fields are read in the order they were written. The flag is decoded as true for any
            // nonzero Int.
            return LocalImageFileInfo(parcel.readParcelable(LocalImageFileInfo::class.java.classLoader)!!, parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LocalImageFileInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(fileUri, flags)
        out.writeInt(existingPID)
        // The Boolean is stored as 1 or 0 because it travels as an Int.
        out.writeInt(if (isPublishPhoto) 1 else 0)
    }
}
