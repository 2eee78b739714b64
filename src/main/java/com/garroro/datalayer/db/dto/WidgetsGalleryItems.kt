/*
 * Maps one row of widgets_gallery_items, an image entry whose widgetId points at a Widgets id, and
 * makes it Parcelable. writeToParcel and WidgetsGalleryItemsCreator must agree on field order: id,
 * url and the thumbnail come first, then width, height and mediaId, each as a presence flag plus
 * an optional value, and widgetId last.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "widgets_gallery_items")
data class WidgetsGalleryItems (
    @PrimaryKey()
    val id: Int,
    val url: String,
    @ColumnInfo(name = "url_thumbnail")
    val urlThumbnail: String?,
    val width: Int?,
    val height: Int?,
    @ColumnInfo(name = "media_id")
    val mediaId: Int?,
    @ColumnInfo(name = "widget_id")
    val widgetId: Int
): Parcelable {

    class WidgetsGalleryItemsCreator : Parcelable.Creator<WidgetsGalleryItems> {
        /**
         * Reads fields by position. A null width takes up one int (the 0 flag), while a width of
         * 320 takes up two (1, 320), so every later read depends on these flags.
         */
        override fun createFromParcel(parcel: Parcel): WidgetsGalleryItems {
            return WidgetsGalleryItems(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WidgetsGalleryItems?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(url)
            writeString(urlThumbnail)
            // The elvis branch runs only when width is null, because let returns a non-null Unit
            // otherwise.
            width?.let {
                out.writeInt(1)
                out.writeInt(it)
            } ?: out.writeInt(0)
            height?.let {
                out.writeInt(1)
                out.writeInt(it)
            } ?: out.writeInt(0)
            mediaId?.let {
                out.writeInt(1)
                out.writeInt(it)
            }?: out.writeInt(0)
            // widgetId is not nullable, so it is written as a bare int with no flag.
            writeInt(widgetId)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WidgetsGalleryItems> = WidgetsGalleryItemsCreator()
    }
}
