/*
 * Turns the first row of the sections-by-type query into one Section, or null, for the LiveData
 * built by getSectionsByType. The invalidation tracker calls call() after each change to sections,
 * reusing the same bound query, so the query goes back to its pool only in finalize. Mapping
 * matches SectionsListCallable: indices by name, NULL-aware reads, the enum from its stored name
 * and allowed from an integer.
 */
package com.garroro.datalayer.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.model.Section
import com.garroro.datalayer.enums.MenuTypes
import java.util.concurrent.Callable

class SingleSectionCallable(private val dao:SectionsDaoImpl, private val statement: RoomSQLiteQuery): Callable<Section?> {
   override fun call(): Section? {
            // Each call opens a fresh cursor over the same bound type argument.
            val _cursor: Cursor = query(dao.__db, statement, false, null)
            try {
                // A missing column throws here, before any row is read.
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
                val _result: Section?
                if (_cursor.moveToFirst()) {
                    val _tmpSectionId: Int
                    _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
                    val _tmpTitle: String?
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpType: MenuTypes
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(_cursorIndexOfType)
                    // Throws IllegalArgumentException if the stored text names no MenuTypes
                    // constant; the finally still closes the cursor.
                    _tmpType = MenuTypes.valueOf(_tmp_1)
                    val _tmpEnabled: Int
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
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfAllowed)
                    // Nonzero means allowed: 1 or 2 give true, 0 gives false.
                    _tmpAllowed = _tmp_2 != 0
                    // Positional arguments; their order must follow Section's constructor.
                    _result = Section(
                        _tmpSectionId, _tmpTitle, _tmpType, _tmpEnabled, _tmpWeight, _tmpUrl,
                        _tmpUrlThumbnail, _tmpWidth, _tmpHeight, _tmpText, _tmpAllowed
                    )
                } else {
                    // Empty result, as when getSectionsByType was given a null type.
                    _result = null
                }
                return _result
            } finally {
                // Closed even when mapping throws.
                _cursor.close()
            }
        }

        /**
         * Releasing any earlier would break later reruns, which still query through this
         * statement.
         */
        protected fun finalize() {
            statement.release()
        }

}
