/*
 * Room row and Parcelable for a widget's own fields in the RSVPWidget table: its type, titles,
 * text, enabled state and position.
 */
package com.garroro.datalayer.db.dto

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * typeId, parent_id and guestId all have a column default of 0, but only guestId also has a
 * default in Kotlin. title2 and text may be null.
 */
@Entity(tableName = "RSVPWidget")
@Parcelize
data class RSVPWidgetOnly(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "typeId", defaultValue = "0") val typeId: Int,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "title2") val title2: String?,
    @ColumnInfo(name = "text") val text: String?,
    @ColumnInfo(name = "enabled") val enabled: Boolean,
    @ColumnInfo(name = "position") val position: Int,
    @ColumnInfo(name = "parent_id", defaultValue = "0") val parentId: Int,
    @ColumnInfo(name = "guestId", defaultValue = "0") val guestId: Int = 0
) : Parcelable
