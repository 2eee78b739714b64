/*
 * Describes one widget type and carries it across Android Parcel boundaries: writeToParcel emits
 * the fields in a fixed order and WidgetTypeCreator.createFromParcel reads them back in that same
 * order, so both must change together.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable

import com.garroro.datalayer.enums.WidgetTypes

data class WidgetType(val id: Int, val name: String,
                           val title: String?, val desc: String?,
                           val instructions: String?,
                           val type: WidgetTypes,
                           val location: String, val faIcon: String?,
                           val confugurable: Boolean, val link: String?,
                           val linkName: String?, val position: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(name)
            writeString(title)
            writeString(desc)
            writeString(instructions)
            // The enum is written as its constant name and restored with WidgetTypes.valueOf,
            // which throws IllegalArgumentException if that name no longer matches a constant, for
            // instance after a rename.
            writeString(this@WidgetType.type.name)
            writeString(this@WidgetType.location)
            writeString(faIcon)
            // Stored as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if(this@WidgetType.confugurable) 1 else 0)
            writeString(this@WidgetType.link)
            writeString(this@WidgetType.linkName)
            writeInt(position)
        }
    }

    class WidgetTypeCreator : Parcelable.Creator<WidgetType> {
        override fun createFromParcel(parcel: Parcel): WidgetType {
            val id = parcel.readInt()
            // name, type and location are required: a null in any of those slots fails the !!
            // assertion and throws.
            val name = parcel.readString()!!
            val title = parcel.readString()
            val desc = parcel.readString()
            val instructions = parcel.readString()
            val type = WidgetTypes.valueOf(parcel.readString()!!)
            val location = parcel.readString()!!
            val faIcon = parcel.readString()
            val confugurable = parcel.readInt() != 0
            val link = parcel.readString()
            val linkName = parcel.readString()
            val position = parcel.readInt()
            return WidgetType(id, name, title, desc, instructions, type, location, faIcon, confugurable, link, linkName, position)
        }

        override fun newArray(size: Int): Array<WidgetType?> {
            return Array(size) { null }
        }

    }

    companion object {
        @JvmField
        val CREATOR = WidgetTypeCreator()
    }
}
