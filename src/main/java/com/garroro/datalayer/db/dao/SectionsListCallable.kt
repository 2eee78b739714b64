/*
 * Reads every row of the sections query into Section objects for the LiveData that getSections
 * builds. The invalidation tracker calls call() again after each change to sections, so the
 * callable keeps the pooled query and gives it back only in finalize. Each call opens a fresh
 * cursor, maps columns by name and closes the cursor before returning.
 */
package com.garroro.datalayer.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.model.Section
import com.garroro.datalayer.enums.MenuTypes
import java.util.ArrayList
import java.util.concurrent.Callable

class SectionsListCallable(private val dao:SectionsDaoImpl, private val statement: RoomSQLiteQuery): Callable<List<Section>> {
   override fun call(): List<Section> {
            // false reads the cursor directly rather than copying it into memory first; null means
            // the query cannot be cancelled.
            val _cursor: Cursor = query(dao.__db, statement, false, null)
            try {
                // Indices are looked up once per call by column name, so table column order
                // doesn't matter; a missing column throws before any row is read.
                val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "section_id")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_cursor, "enabled")
                val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, "weight")
                val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                val _cursorIndexOfUrlThumbnail: Int = getColumnIndexOrThrow(_cursor, "url_t")
                val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "width")
                val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
                val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
                val _cursorIndexOfAllowed: Int = getColumnIndexOrThrow(_cursor, "allowed")
                // Sized to the row count so adding never grows the list; an empty table yields an
                // empty list, not null.
                val _result: MutableList<Section> = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: Section
                    val _tmpSectionId: Int
                    _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
                    val _tmpTitle: String?
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpType: MenuTypes
                    val _tmp: String
                    _tmp = _cursor.getString(_cursorIndexOfType)
                    // valueOf throws IllegalArgumentException for text that names no MenuTypes
                    // constant; the finally still closes the cursor.
                    _tmpType = MenuTypes.valueOf(_tmp)
                    val _tmpEnabled: Int
                    // enabled stays an Int, unlike allowed, which becomes a Boolean below.
                    _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled)
                    val _tmpWeight: Int
                    _tmpWeight = _cursor.getInt(_cursorIndexOfWeight)
                    val _tmpUrl: String?
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                    }
                    val _tmpUrlThumbnail: String?
                    if (_cursor.isNull(_cursorIndexOfUrlThumbnail)) {
                        _tmpUrlThumbnail = null
                    } else {
                        _tmpUrlThumbnail = _cursor.getString(_cursorIndexOfUrlThumbnail)
                    }
                    val _tmpWidth: Int?
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null
                    } else {
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
                    }
                    val _tmpHeight: Int?
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null
                    } else {
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
                    }
                    val _tmpText: String?
                    if (_cursor.isNull(_cursorIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _cursor.getString(_cursorIndexOfText)
                    }
                    val _tmpAllowed: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfAllowed)
                    // Any nonzero value is true: stored 1 or 2 give true, 0 gives false.
                    _tmpAllowed = _tmp_1 != 0
                    // Positional arguments, so their order must match Section's constructor.
                    _item = Section(
                        _tmpSectionId, _tmpTitle, _tmpType, _tmpEnabled, _tmpWeight, _tmpUrl,
                        _tmpUrlThumbnail, _tmpWidth, _tmpHeight, _tmpText, _tmpAllowed
                    )
                    _result.add(_item)
                }
                return _result
            } finally {
                // Closed on every path, including when mapping a row throws.
                _cursor.close()
            }
        }

        /**
         * Gives the query back to Room's pool only once the callable itself is collected, since
         * each rerun reads through the same query.
         */
        protected fun finalize() {
            statement.release()
        }

}
