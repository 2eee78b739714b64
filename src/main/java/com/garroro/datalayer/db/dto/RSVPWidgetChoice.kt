/*
 * Room row and Parcelable for one named, positioned option of a widget, with an optional tally and
 * chosen flag and the guest it belongs to.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * guestId is 0 when not given, both in Kotlin and as the column default.
 */
@Entity(tableName = "RSVPWidgetChoice")
@Parcelize
data class RSVPWidgetChoice(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "position") val position: Int,
    @ColumnInfo(name = "widgetId") val widgetId: Int,
    @ColumnInfo(name = "tally") val tally: Int? = null,
    @ColumnInfo(name = "chosen") var chosen: Boolean? = null,
    @ColumnInfo(name = "guestId", defaultValue = "0") val guestId: Int = 0
) : Parcelable
