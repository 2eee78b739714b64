/*
 * Bundles a widget with its gallery images for Room queries. Widgets is embedded as the row's own
 * columns, and galleryItems is filled from the gallery table.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation

class WidgetsWithGallery() : Parcelable {
    /**
     * Declared lateinit because Room builds the object with the no-arg constructor and assigns
     * this field afterwards.
     */
    @Embedded
    lateinit var widgets: Widgets
    /**
     * Room loads every gallery item whose widget_id equals this row's id.
     */
    @Relation(
        parentColumn = "id",
        entityColumn = "widget_id",
        entity = WidgetsGalleryItems::class
    )
    var galleryItems: List<WidgetsGalleryItems>? = null

    class WidgetsWithGalleryCreator: Parcelable.Creator<WidgetsWithGallery> {
        override fun createFromParcel(parcel: Parcel): WidgetsWithGallery {
            parcel.readInt()
            return WidgetsWithGallery()
        }

        override fun newArray(size: Int): Array<WidgetsWithGallery?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WidgetsWithGallery> = WidgetsWithGalleryCreator()
    }
}
