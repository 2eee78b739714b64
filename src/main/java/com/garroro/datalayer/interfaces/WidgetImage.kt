/*
 * Wraps a position, an optional name and a URL as a GalleryImage that can also pass through an
 * Android Parcel. The gallery properties read straight from the constructor fields. writeToParcel
 * and CREATOR must keep the same field order: the int, then the name, then the URL.
 */
package com.garroro.datalayer.interfaces

import android.os.Parcel
import android.os.Parcelable
import app.gallery.GalleryImage

data class WidgetImage (

        private val position: Int,
        private val name: String?,
        private val url: String

        ) : GalleryImage, Parcelable {

    /**
     * Caption, subtitle and desc are always null; only title, id (the position) and imageUrl
     * carry data.
     */
    override val caption: String? get() = null
    override val title: String?   get() = name
    override val id: Int          get() = position
    override val imageUrl: String get() = url
    override fun describeContents(): Int = 0
    override val subtitle: String? get() = null
    override val desc: String? get() = null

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
                    parcel.readString()!!
                    )
            override fun newArray(size: Int) = arrayOfNulls<WidgetImage>(size)
        }
    }

}
