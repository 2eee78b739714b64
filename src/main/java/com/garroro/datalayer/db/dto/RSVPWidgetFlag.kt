/*
 * Room row and Parcelable naming one flag of a widget, keyed by id. guestId is 0 when not given,
 * both in Kotlin and as the column default.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "RSVPWidgetFlag")
@Parcelize
data class RSVPWidgetFlag(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "widgetId") val widgetId: Int,
    @ColumnInfo(name = "guestId", defaultValue = "0") val guestId: Int = 0
) : Parcelable
