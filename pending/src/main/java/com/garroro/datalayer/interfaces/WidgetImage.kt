package com.garroro.datalayer.interfaces

import android.os.Parcel
import android.os.Parcelable
import app.gallery.GalleryImage

/**
 * Parcel order is position, name, url; writeToParcel and createFromParcel must keep the same
 * order.
 */
data class WidgetImage (

        private val position: Int,
        private val name: String?,
        private val url: String

        ) : GalleryImage, Parcelable {

    /**
     * Caption, subtitle and description are always null; only title, index and imageUrl carry
     * data.
     */
    override fun caption(): String? = null
    override fun title(): String?   = name
    override fun index(): Int       = position
    override fun imageUrl(): String = url
    /**
     * Zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun subtitle(): String? = null
    override fun description(): String? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.position)
        out.writeString(this.name)
        out.writeString(this.url)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<WidgetImage> {
            override fun createFromParcel(parcel: Parcel) = WidgetImage(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                    )
            override fun newArray(size: Int) = arrayOfNulls<WidgetImage>(size)
        }
    }

}
