/*
 * Holds one font-style record (an id, two required strings and optional style values) that can be
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order, so the two must be changed together.
 * Nullable ints and booleans are stored as a presence flag followed by the value. Nullable strings
 * rely on Parcel's own null handling.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcel
import android.os.Parcelable

data class ThemeFontPackage(
    val id: Int,
    val packageName: String,
    val type: String,
    val font: String?,
    val size: Int?,
    val leading: Int?,
    val capitalize: Boolean?,
    val kerning: Int?,
    val color: String?,
    val lowercase: Boolean?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(packageName)
        writeString(type)
        writeString(font)
        // A null writes only the flag 0, while size = 12 writes 1 and then 12. The reader
        // therefore reads the second int only after a nonzero flag.
        if(size == null) writeInt(0) else {writeInt(1);writeInt(size)}
        if(leading == null) writeInt(0) else {writeInt(1);writeInt(leading)}
        // After the flag, the boolean is stored as 1 or 0, and createFromParcel turns any nonzero
        // value back into true.
        if(capitalize == null) writeInt(0) else {writeInt(1);writeInt(if (capitalize) 1 else 0)}
        if(kerning == null) writeInt(0) else {writeInt(1);writeInt(kerning)}
        writeString(color)
        if(lowercase == null) writeInt(0) else {writeInt(1);writeInt(if (lowercase) 1 else 0)}
    }

    override fun describeContents(): Int = 0

    /**
     * The !! on packageName and type means a parcel holding null in either slot throws
     * NullPointerException while being read.
     */
    companion object CREATOR : Parcelable.Creator<ThemeFontPackage> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel)               = ThemeFontPackage(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().let{ if(it == 0) null else parcel.readInt() },
            parcel.readInt().let{ if(it == 0) null else parcel.readInt() },
            parcel.readInt().let{ if(it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let{ if(it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let{ if(it == 0) null else parcel.readInt() != 0 }
        )
        override fun newArray(size: Int): Array<ThemeFontPackage?>  = arrayOfNulls(size)
    }

    /**
     * Two instances are equal only when all ten fields are equal, with nulls compared as values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeFontPackage) return false
        val tfp = other as ThemeFontPackage

        if (id != tfp.id) return false
        if (packageName != tfp.packageName) return false
        if (type != tfp.type) return false
        if (font != tfp.font) return false
        if (size != tfp.size) return false
        if (leading != tfp.leading) return false
        if (capitalize != tfp.capitalize) return false
        if (kerning != tfp.kerning) return false
        if (color != tfp.color) return false
        if (lowercase != tfp.lowercase) return false

        return true
    }
    /**
     * Uses the same fields as equals, so equal instances get the same hash; a null field
     * contributes 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (packageName.hashCode())
        result = 31 * result + (type.hashCode())
        result = 31 * result + (font?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (leading?.hashCode() ?: 0)
        result = 31 * result + (capitalize?.hashCode() ?: 0)
        result = 31 * result + (kerning?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (lowercase?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "ThemeFontPackage(id=$id, packageName=$packageName, type=$type, font=$font, size=$size" +
                ", leading=$leading, capitalize=$capitalize, kerling=$kerning, color=$color, lowercase=$lowercase)"
    }
}
