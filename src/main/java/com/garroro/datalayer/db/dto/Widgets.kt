/*
 * Maps one row of the widgets table through Room and lets the same object pass between Android
 * components as a Parcelable. writeToParcel lays the fields out in constructor order, and
 * WidgetsCreator reads them back in exactly that order, so the two lists must change together.
 * Each nullable int carries a presence flag before its value.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room uses each property name as the column name unless a ColumnInfo annotation renames it, as
 * with icon_caption or parent_id.
 */
@Entity(tableName = "widgets")
data class Widgets (
    @PrimaryKey()
    val id: Int,
    val section: String,
    val type: String,
    val tid: Int,
    var icon: String? = null,
    @ColumnInfo(name = "icon_caption")
    var iconCaption: String? = null,
    var title: String? = null,
    @ColumnInfo(name="listed_as")
    val listedAs: String? = null,
    @ColumnInfo(name = "link_default")
    val linkDefault: String? = null,
    @ColumnInfo(name = "link_instance")
    val linkInstance: String? = null,
    var title2: String? = null,
    var text: String? = null,
    var link: String? = null,
    @ColumnInfo(name = "link_name")
    var linkName: String? = null,
    val url: String? = null,
    val notes: String? = null,
    @ColumnInfo(name = "rgb")
    var rgb: String? = null,
    val position: Int,
    @ColumnInfo(name = "parent_id")
    val parentId: Int? = null,
    @ColumnInfo(name = "event_id")
    val eventId: Int? = null
) : Parcelable {
    class WidgetsCreator : Parcelable.Creator<Widgets> {
        /**
         * Reads fields by position. Adding, removing or reordering a field in writeToParcel shifts
         * every later read. A nullable int is a flag followed by an optional value: a flag of 0
         * means null and no value follows. For example, a parentId of 7 is stored as 1 then 7. The
         * == 0 check and the != 0 check below decode the same layout.
         */
        override fun createFromParcel(parcel: Parcel): Widgets {
            return Widgets(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<Widgets?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(section)
            writeString(type)
            writeInt(tid)
            writeString(icon)
            writeString(iconCaption)
            writeString(title)
            writeString(listedAs)
            writeString(linkDefault)
            writeString(linkInstance)
            writeString(title2)
            writeString(text)
            writeString(link)
            writeString(linkName)
            writeString(url)
            writeString(notes)
            writeString(rgb)
            writeInt(position)

            // let returns Unit, which is not null, so the elvis branch runs only when parentId
            // itself is null. In that case it writes a lone 0, which matches the reader's flag
            // check.
            parentId?.let {
                out.writeInt(1)
                out.writeInt(it)
            } ?: out.writeInt(0)

            // eventId uses the same flag layout and must stay after parentId to match the read
            // order.
            eventId?.let {
                out.writeInt(1)
                out.writeInt(it)
            }?: out.writeInt(0)
        }
    }

    // The widget's body text, which the menu rows show as their description.
    val description: String? get() = text

    /**
     * JvmField exposes CREATOR as a static field, which is the name Android looks up when it
     * unparcels this class.
     */
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Widgets> = WidgetsCreator()
    }
}
