/*
 * Reads a single CurrentTheme from the database held by a CurrentThemeDao. It runs a prepared Room
 * statement and maps the first row of the cursor, column by column, into the constructor. Integer
 * flags become booleans, the clock hands column becomes a ClockType, and text columns are read as
 * nullable strings, several of which are then required to be non-null. An empty result gives null
 * rather than an error. The cursor is closed on every exit, while the statement is released only
 * in finalize, so the same statement can serve repeated calls.
 */
package com.garroro.datalayer.db.dao

import android.database.Cursor
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.garroro.datalayer.enums.ClockType
import androidx.room.util.getColumnIndexOrThrow
import app.model.CurrentTheme
import java.util.concurrent.Callable

/**
 * The DAO is used only for its __db handle; the DAO and the statement are both fixed at
 * construction.
 */
class ThemeQuery(
    val `dao`: CurrentThemeDao,
    val _statement: RoomSQLiteQuery,
) : Callable<CurrentTheme?> {
    /**
     * Maps at most one row. It throws if a column is missing, if an enum name is unknown or if a
     * required string is NULL, and in each case finally still closes the cursor.
     */
    public override fun call(): CurrentTheme? {
        // A null cancellation signal is passed, so the query cannot be cancelled from outside; the
        // resulting cursor belongs to this call.
        val _cursor: Cursor = query(dao.__db, _statement, false, null)
        try {
            // All 35 indexes are looked up before the cursor moves; if the result lacks any of
            // these names, getColumnIndexOrThrow throws IllegalArgumentException and no theme is
            // built.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfIsCurrent: Int = getColumnIndexOrThrow(_cursor, "is_current")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfFontPackage: Int = getColumnIndexOrThrow(_cursor, "font_package")
            val _cursorIndexOfSwatch: Int = getColumnIndexOrThrow(_cursor, "swatch")
            val _cursorIndexOfAppLayout: Int = getColumnIndexOrThrow(_cursor, "app_layout")
            val _cursorIndexOfAppClockHands: Int = getColumnIndexOrThrow(_cursor, "app_clock_hands")
            val _cursorIndexOfAppDateShow: Int = getColumnIndexOrThrow(_cursor, "app_date_show")
            val _cursorIndexOfAppDateShape: Int = getColumnIndexOrThrow(_cursor, "app_date_shape")
            val _cursorIndexOfPrivate: Int = getColumnIndexOrThrow(_cursor, "private")
            val _cursorIndexOfEventTypeId: Int = getColumnIndexOrThrow(_cursor, "event_type_id")
            val _cursorIndexOfColor1Exact: Int = getColumnIndexOrThrow(_cursor, "color_1_exact")
            val _cursorIndexOfColor2Dark: Int = getColumnIndexOrThrow(_cursor, "color_2_dark")
            val _cursorIndexOfColor3Light: Int = getColumnIndexOrThrow(_cursor, "color_3_light")
            val _cursorIndexOfColor4Accent: Int = getColumnIndexOrThrow(_cursor, "color_4_accent")
            val _cursorIndexOfColor5Shapes: Int = getColumnIndexOrThrow(_cursor, "color_5_shapes")
            val _cursorIndexOfColorAppNav: Int = getColumnIndexOrThrow(_cursor, "color_app_nav")
            val _cursorIndexOfColorAppTextTitle: Int = getColumnIndexOrThrow(_cursor, "color_app_text_title")
            val _cursorIndexOfColorBand: Int = getColumnIndexOrThrow(_cursor, "color_band")
            val _cursorIndexOfColorInterior: Int = getColumnIndexOrThrow(_cursor, "color_interior")
            val _cursorIndexOfColorOverlay: Int = getColumnIndexOrThrow(_cursor, "color_overlay")
            val _cursorIndexOfColorTextBody: Int = getColumnIndexOrThrow(_cursor, "color_text_body")
            val _cursorIndexOfColorTextOnBand: Int = getColumnIndexOrThrow(_cursor, "color_text_on_band")
            val _cursorIndexOfWebMultiImage: Int = getColumnIndexOrThrow(_cursor, "web_multi_image")
            val _cursorIndexOfWebSingleImage: Int = getColumnIndexOrThrow(_cursor, "web_single_image")
            val _cursorIndexOfBgHomeNormal: Int = getColumnIndexOrThrow(_cursor, "bg_home_normal")
            val _cursorIndexOfBgHomeWide: Int = getColumnIndexOrThrow(_cursor, "bg_home_wide")
            val _cursorIndexOfBgHomeNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_home_narrow")
            val _cursorIndexOfBgAppNormal: Int = getColumnIndexOrThrow(_cursor, "bg_app_normal")
            val _cursorIndexOfBgAppWide: Int = getColumnIndexOrThrow(_cursor, "bg_app_wide")
            val _cursorIndexOfBgAppNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_app_narrow")
            val _cursorIndexOfBgCdNormal: Int = getColumnIndexOrThrow(_cursor, "bg_cd_normal")
            val _cursorIndexOfBgCdWide: Int = getColumnIndexOrThrow(_cursor, "bg_cd_wide")
            val _cursorIndexOfBgCdNarrow: Int = getColumnIndexOrThrow(_cursor, "bg_cd_narrow")
            // Declared without a value, so Kotlin's definite assignment makes both branches below
            // set it exactly once.
            val _result: CurrentTheme?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpIsCurrent: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
                // Any non-zero integer counts as true: 1 or 2 give true, and only 0 gives false.
                _tmpIsCurrent = _tmp != 0
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpFontPackage: String?
                if (_cursor.isNull(_cursorIndexOfFontPackage)) {
                    _tmpFontPackage = null
                } else {
                    _tmpFontPackage = _cursor.getString(_cursorIndexOfFontPackage)
                }
                // Unlike the nullable text columns, swatch and app_layout have no isNull check and
                // go straight into Int fields.
                val _tmpSwatch: Int
                _tmpSwatch = _cursor.getInt(_cursorIndexOfSwatch)
                val _tmpAppLayout: Int
                _tmpAppLayout = _cursor.getInt(_cursorIndexOfAppLayout)
                val _tmpAppClockHands: ClockType
                val _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfAppClockHands)
                // The stored text must match a ClockType constant name exactly, including case;
                // any other value makes valueOf throw IllegalArgumentException, and the call
                // fails.
                _tmpAppClockHands = ClockType.valueOf(_tmp_1)
                val _tmpAppDateShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfAppDateShow)
                // Uses the same non-zero rule as is_current, so a stored 0 gives false and any
                // other value gives true.
                _tmpAppDateShow = _tmp_2 != 0
                val _tmpAppDateShape: String?
                if (_cursor.isNull(_cursorIndexOfAppDateShape)) {
                    _tmpAppDateShape = null
                } else {
                    _tmpAppDateShape = _cursor.getString(_cursorIndexOfAppDateShape)
                }
                val _tmpPrivate: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfPrivate)
                // private is converted the same way, so only 0 maps to false.
                _tmpPrivate = _tmp_3 != 0
                // A NULL event_type_id is kept as null rather than read as 0, so the theme can
                // tell no event type apart from an id of 0.
                val _tmpEventTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfEventTypeId)) {
                    _tmpEventTypeId = null
                } else {
                    _tmpEventTypeId = _cursor.getInt(_cursorIndexOfEventTypeId)
                }
                // The twelve color columns are plain getInt reads with no NULL handling, and each
                // value goes to the constructor unchanged.
                val _tmpColor1Exact: Int
                _tmpColor1Exact = _cursor.getInt(_cursorIndexOfColor1Exact)
                val _tmpColor2Dark: Int
                _tmpColor2Dark = _cursor.getInt(_cursorIndexOfColor2Dark)
                val _tmpColor3Light: Int
                _tmpColor3Light = _cursor.getInt(_cursorIndexOfColor3Light)
                val _tmpColor4Accent: Int
                _tmpColor4Accent = _cursor.getInt(_cursorIndexOfColor4Accent)
                val _tmpColor5Shapes: Int
                _tmpColor5Shapes = _cursor.getInt(_cursorIndexOfColor5Shapes)
                val _tmpColorAppNav: Int
                _tmpColorAppNav = _cursor.getInt(_cursorIndexOfColorAppNav)
                val _tmpColorAppTextTitle: Int
                _tmpColorAppTextTitle = _cursor.getInt(_cursorIndexOfColorAppTextTitle)
                val _tmpColorBand: Int
                _tmpColorBand = _cursor.getInt(_cursorIndexOfColorBand)
                val _tmpColorInterior: Int
                _tmpColorInterior = _cursor.getInt(_cursorIndexOfColorInterior)
                val _tmpColorOverlay: Int
                _tmpColorOverlay = _cursor.getInt(_cursorIndexOfColorOverlay)
                val _tmpColorTextBody: Int
                _tmpColorTextBody = _cursor.getInt(_cursorIndexOfColorTextBody)
                val _tmpColorTextOnBand: Int
                _tmpColorTextOnBand = _cursor.getInt(_cursorIndexOfColorTextOnBand)
                // Both web image columns are read as nullable here but are forced non-null when
                // the theme is built below.
                val _tmpWebMultiImage: String?
                if (_cursor.isNull(_cursorIndexOfWebMultiImage)) {
                    _tmpWebMultiImage = null
                } else {
                    _tmpWebMultiImage = _cursor.getString(_cursorIndexOfWebMultiImage)
                }
                val _tmpWebSingleImage: String?
                if (_cursor.isNull(_cursorIndexOfWebSingleImage)) {
                    _tmpWebSingleImage = null
                } else {
                    _tmpWebSingleImage = _cursor.getString(_cursorIndexOfWebSingleImage)
                }
                // The nine background columns, home, app and cd, each in normal, wide and narrow
                // form, stay nullable all the way into CurrentTheme.
                val _tmpBgHomeNormal: String?
                if (_cursor.isNull(_cursorIndexOfBgHomeNormal)) {
                    _tmpBgHomeNormal = null
                } else {
                    _tmpBgHomeNormal = _cursor.getString(_cursorIndexOfBgHomeNormal)
                }
                val _tmpBgHomeWide: String?
                if (_cursor.isNull(_cursorIndexOfBgHomeWide)) {
                    _tmpBgHomeWide = null
                } else {
                    _tmpBgHomeWide = _cursor.getString(_cursorIndexOfBgHomeWide)
                }
                val _tmpBgHomeNarrow: String?
                if (_cursor.isNull(_cursorIndexOfBgHomeNarrow)) {
                    _tmpBgHomeNarrow = null
                } else {
                    _tmpBgHomeNarrow = _cursor.getString(_cursorIndexOfBgHomeNarrow)
                }
                val _tmpBgAppNormal: String?
                if (_cursor.isNull(_cursorIndexOfBgAppNormal)) {
                    _tmpBgAppNormal = null
                } else {
                    _tmpBgAppNormal = _cursor.getString(_cursorIndexOfBgAppNormal)
                }
                val _tmpBgAppWide: String?
                if (_cursor.isNull(_cursorIndexOfBgAppWide)) {
                    _tmpBgAppWide = null
                } else {
                    _tmpBgAppWide = _cursor.getString(_cursorIndexOfBgAppWide)
                }
                val _tmpBgAppNarrow: String?
                if (_cursor.isNull(_cursorIndexOfBgAppNarrow)) {
                    _tmpBgAppNarrow = null
                } else {
                    _tmpBgAppNarrow = _cursor.getString(_cursorIndexOfBgAppNarrow)
                }
                val _tmpBgCdNormal: String?
                if (_cursor.isNull(_cursorIndexOfBgCdNormal)) {
                    _tmpBgCdNormal = null
                } else {
                    _tmpBgCdNormal = _cursor.getString(_cursorIndexOfBgCdNormal)
                }
                val _tmpBgCdWide: String?
                if (_cursor.isNull(_cursorIndexOfBgCdWide)) {
                    _tmpBgCdWide = null
                } else {
                    _tmpBgCdWide = _cursor.getString(_cursorIndexOfBgCdWide)
                }
                val _tmpBgCdNarrow: String?
                if (_cursor.isNull(_cursorIndexOfBgCdNarrow)) {
                    _tmpBgCdNarrow = null
                } else {
                    _tmpBgCdNarrow = _cursor.getString(_cursorIndexOfBgCdNarrow)
                }
                // Arguments are passed by position rather than by name, so any reordering of
                // CurrentTheme's parameters must be matched here. name, font_package,
                // app_date_shape, web_multi_image and web_single_image are forced with !!, so a
                // NULL in any of them throws NullPointerException; description, event_type_id and
                // the nine background paths may be null.
                _result =
                    CurrentTheme(_tmpId, _tmpIsCurrent, _tmpName!!, _tmpDescription, _tmpFontPackage!!, _tmpSwatch, _tmpAppLayout, _tmpAppClockHands, _tmpAppDateShow, _tmpAppDateShape!!, _tmpPrivate, _tmpEventTypeId, _tmpColor1Exact, _tmpColor2Dark, _tmpColor3Light, _tmpColor4Accent, _tmpColor5Shapes, _tmpColorAppNav, _tmpColorAppTextTitle, _tmpColorBand, _tmpColorInterior, _tmpColorOverlay, _tmpColorTextBody, _tmpColorTextOnBand, _tmpWebMultiImage!!, _tmpWebSingleImage!!, _tmpBgHomeNormal, _tmpBgHomeWide, _tmpBgHomeNarrow, _tmpBgAppNormal, _tmpBgAppWide, _tmpBgAppNarrow, _tmpBgCdNormal, _tmpBgCdWide, _tmpBgCdNarrow)
            } else {
                _result = null
            }
            // The theme holds plain values already copied out of the cursor, so closing the cursor
            // in finally leaves the result intact.
            return _result
        } finally {
            // The cursor is closed whether mapping finished, returned null or threw.
            _cursor.close()
        }
    }

    /**
     * Runs when the garbage collector finalizes this object; releasing the statement here rather
     * than at the end of call() lets the same instance be called again.
     */
    fun finalize() {
        _statement.release()
    }
}
