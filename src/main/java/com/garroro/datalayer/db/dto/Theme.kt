/*
 * Carries one theme between screens as a Parcelable, together with read-only aliases that give
 * some screens other names for its columns. writeToParcel flattens the fields into a positional
 * stream. The ThemeCreator published as CREATOR reads them back in the same sequence and rebuilds
 * a Theme. The stream has no field names: a nullable Int is a presence int plus an optional value,
 * a Boolean is an int, and a String goes through writeString. Adding, removing or moving a field
 * therefore needs the same change on both sides. Otherwise every later field is read from the
 * wrong position.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the `themes` table, in column order. The colours are the theme's "#rrggbb" strings.
 * writeToParcel and ThemeCreator handle the fields in the same order.
 */
data class Theme(val id: Int,
                 val parentId: Int?,
                 val name: String,
                 val swatch: String,
                 val designerId: Int,
                 val appImage: String,
                 val webMultiImage: String,
                 val webSingleImage: String,
                 val backgroundImage: String,
                 val appLayout: Int,
                 val fontPackage: String,
                 val appDateShow: Boolean,
                 val appDateShape: String,
                 val color1Exact: String,
                 val color2Dark: String,
                 val color3Light: String,
                 val color4Accent: String,
                 val color5Shapes: String?,
                 val colorAppNav: String,
                 val colorAppTextTitle: String,
                 val colorBand: String,
                 val colorInterior: String,
                 val colorOverlay: String,
                 val colorTextBody: String?,
                 val colorTextOnBand: String,
                 val popularity: Int,
                 val mainEventType: Int?,
                 val position: Int,
                 val styleGroupOnly: Boolean) : Parcelable {

    // The theme cards colour their text with the body text colour.
    val textColor: String? get() = colorTextBody
    /**
     * The aliases compute on each read and hold no state of their own, so they are neither stored
     * nor parcelled. type and templateId return the same appLayout number.
     */
    val type: Int get() = appLayout
    /**
     * The app image, not one of the web or background images.
     */
    val imageUrl: String get() = appImage
    val showDate: Boolean get() = appDateShow
    val style: String get() = appDateShape
    /**
     * May be null, because color5Shapes is the only colour column besides colorTextBody that is
     * nullable.
     */
    val color: String? get() = color5Shapes

    // The theme cards pick their title and date fonts by the app layout template number.
    val templateId: Int get() = appLayout

    /**
     * Returning 0 tells Android that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored, so the output is the same whatever the caller passes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(this@Theme.id)
            // A nullable Int is written as a presence flag followed by the value when present.
            if (this@Theme.parentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Example: parentId 7 writes 1 and then 7, while null writes just 0, so the reader
                // consumes one int or two.
                writeInt(this@Theme.parentId!!)
            }
            writeString(this@Theme.name)
            writeString(this@Theme.swatch)
            writeInt(this@Theme.designerId)
            writeString(this@Theme.appImage)
            writeString(this@Theme.webMultiImage)
            writeString(this@Theme.webSingleImage)
            writeString(this@Theme.backgroundImage)
            writeInt(this@Theme.appLayout)
            writeString(this@Theme.fontPackage)
            // true is written as 1; the reader treats any nonzero int as true.
            writeInt(if (this@Theme.appDateShow) 1 else 0)
            writeString(this@Theme.appDateShape)
            writeString(this@Theme.color1Exact)
            writeString(this@Theme.color2Dark)
            writeString(this@Theme.color3Light)
            writeString(this@Theme.color4Accent)
            // writeString accepts null and readString gives it back, so ThemeCreator reads this
            // nullable colour without !!.
            writeString(this@Theme.color5Shapes)
            writeString(this@Theme.colorAppNav)
            writeString(this@Theme.colorAppTextTitle)
            writeString(this@Theme.colorBand)
            writeString(this@Theme.colorInterior)
            writeString(this@Theme.colorOverlay)
            // colorTextBody is nullable and travels the same way as color5Shapes.
            writeString(this@Theme.colorTextBody)
            writeString(this@Theme.colorTextOnBand)
            writeInt(this@Theme.popularity)
            // mainEventType uses the same presence-flag layout as parentId.
            if (this@Theme.mainEventType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@Theme.mainEventType!!)
            }
            writeInt(this@Theme.position)
            // This is the last entry; createFromParcel's final read must match it.
            writeInt(if (this@Theme.styleGroupOnly) 1 else 0)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    class ThemeCreator : Parcelable.Creator<Theme> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, so the order
         * of the lines below is the read order. Swapping two lines swaps which parcel values they
         * receive. A non-null String field that reads back null makes !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Theme {
            return Theme(
                    id = parcel.readInt(),
                    parentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    name = parcel.readString()!!,
                    swatch = parcel.readString()!!,
                    designerId = parcel.readInt(),
                    appImage = parcel.readString()!!,
                    webMultiImage = parcel.readString()!!,
                    webSingleImage = parcel.readString()!!,
                    backgroundImage = parcel.readString()!!,
                    appLayout = parcel.readInt(),
                    fontPackage = parcel.readString()!!,
                    appDateShow = parcel.readInt() != 0,
                    appDateShape = parcel.readString()!!,
                    color1Exact = parcel.readString()!!,
                    color2Dark = parcel.readString()!!,
                    color3Light = parcel.readString()!!,
                    color4Accent = parcel.readString()!!,
                    color5Shapes = parcel.readString(),
                    colorAppNav = parcel.readString()!!,
                    colorAppTextTitle = parcel.readString()!!,
                    colorBand = parcel.readString()!!,
                    colorInterior = parcel.readString()!!,
                    colorOverlay = parcel.readString()!!,
                    colorTextBody = parcel.readString(),
                    colorTextOnBand = parcel.readString()!!,
                    popularity = parcel.readInt(),
                    mainEventType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    position = parcel.readInt(),
                    styleGroupOnly = parcel.readInt() != 0)
        }

        /**
         * The platform fills the returned array; for size 0 it is empty.
         */
        override fun newArray(size: Int): Array<Theme?> {
            return Array(size) {
                null
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = ThemeCreator()
    }
}
