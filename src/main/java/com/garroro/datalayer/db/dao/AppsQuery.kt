/*
 * Runs a prepared Room statement against the database held by a ThemeDaoImpl and maps each row
 * into a ThemeDesigner, in the order the cursor returns them. The cursor is closed on every exit
 * path, but the statement is released only when this object is finalized, so call() can run more
 * than once on the same statement.
 */
package com.garroro.datalayer.db.dao

import android.database.Cursor
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.garroro.datalayer.enums.Apps
import androidx.room.util.getColumnIndexOrThrow
import app.model.ThemeDesigner
import java.util.concurrent.Callable

class AppsQuery(
    val `dao`: ThemeDaoImpl,
    val _statement: RoomSQLiteQuery,
) : Callable<List<ThemeDesigner>> {
    public override fun call(): List<ThemeDesigner> {
        val _cursor: Cursor = query(dao.database, _statement, false, null)
        try {
            // Each column index is looked up once before the loop; if the result set lacks a
            // column, getColumnIndexOrThrow throws IllegalArgumentException before any row is
            // read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
            val _cursorIndexOfProperty: Int = getColumnIndexOrThrow(_cursor, "property")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            // Sized to the cursor's row count; with no rows the loop never runs and an empty list
            // is returned, never null.
            val _result: MutableList<ThemeDesigner> = ArrayList<ThemeDesigner>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ThemeDesigner
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpText: String?
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText)
                }
                val _tmpProperty: Apps
                val _tmp: String
                _tmp = _cursor.getString(_cursorIndexOfProperty)
                // The stored text must match an Apps constant name exactly, including case, or
                // valueOf throws IllegalArgumentException and the whole call fails.
                _tmpProperty = Apps.valueOf(_tmp)
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpPosition: Int
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                // Name, text and url are read as nullable but forced with !!, so a NULL in any of
                // them throws NullPointerException and no list is returned.
                _item = ThemeDesigner(_tmpId, _tmpName!!, _tmpText!!, _tmpProperty, _tmpUrl!!, _tmpPosition)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    fun finalize() {
        _statement.release()
    }
}
