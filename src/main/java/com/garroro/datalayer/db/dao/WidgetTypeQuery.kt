/*
 * Runs a prepared Room statement against the database held by a WidgetTypesDaoImpl and maps each
 * row into a WidgetType, in the order the cursor returns them. Text columns are read as nullable,
 * the type column becomes a WidgetTypes constant and confugurable becomes a Boolean. The cursor is
 * closed on every exit, while the statement is released only when this object is finalized, so
 * call() may run repeatedly.
 */
package com.garroro.datalayer.db.dao

import android.database.Cursor
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.enums.WidgetTypes
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

class WidgetTypeQuery(
    val `dao`: WidgetTypesDaoImpl,
    val _statement: RoomSQLiteQuery,
) : Callable<List<WidgetType>> {
    public override fun call(): List<WidgetType> {
        // No cancellation signal is passed; the cursor belongs to this call and is closed in
        // finally.
        val _cursor: Cursor = query(dao.__db, _statement, false, null)
        try {
            // The twelve column indexes are fetched once up front; a missing column throws
            // IllegalArgumentException before any row is mapped.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfDesc: Int = getColumnIndexOrThrow(_cursor, "desc")
            val _cursorIndexOfInstructions: Int = getColumnIndexOrThrow(_cursor, "instructions")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
            val _cursorIndexOfFaIcon: Int = getColumnIndexOrThrow(_cursor, "fa_icon")
            val _cursorIndexOfConfugurable: Int = getColumnIndexOrThrow(_cursor, "confugurable")
            val _cursorIndexOfLink: Int = getColumnIndexOrThrow(_cursor, "link")
            val _cursorIndexOfLinkName: Int = getColumnIndexOrThrow(_cursor, "link_name")
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            // Pre-sized from the cursor's row count; an empty result returns an empty list, never
            // null.
            val _result: MutableList<WidgetType> = ArrayList<WidgetType>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: WidgetType
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpDesc: String?
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc)
                }
                val _tmpInstructions: String?
                if (_cursor.isNull(_cursorIndexOfInstructions)) {
                    _tmpInstructions = null
                } else {
                    _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions)
                }
                val _tmpType: WidgetTypes
                val _tmp: String
                _tmp = _cursor.getString(_cursorIndexOfType)
                // The stored type text must match a WidgetTypes constant name exactly; any other
                // value makes valueOf throw IllegalArgumentException, which ends the whole call.
                _tmpType = WidgetTypes.valueOf(_tmp)
                val _tmpLocation: String?
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
                }
                val _tmpFaIcon: String?
                if (_cursor.isNull(_cursorIndexOfFaIcon)) {
                    _tmpFaIcon = null
                } else {
                    _tmpFaIcon = _cursor.getString(_cursorIndexOfFaIcon)
                }
                val _tmpConfugurable: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfConfugurable)
                // Non-zero means true, so both 1 and 2 become true and only 0 becomes false.
                _tmpConfugurable = _tmp_1 != 0
                val _tmpLink: String?
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink)
                }
                val _tmpLinkName: String?
                if (_cursor.isNull(_cursorIndexOfLinkName)) {
                    _tmpLinkName = null
                } else {
                    _tmpLinkName = _cursor.getString(_cursorIndexOfLinkName)
                }
                val _tmpPosition: Int
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                // Arguments are passed by position. name and location are forced with !!, so a
                // NULL in either throws NullPointerException and no list is returned; title, desc,
                // instructions, fa_icon, link and link_name stay nullable.
                _item =
                    WidgetType(_tmpId, _tmpName!!, _tmpTitle, _tmpDesc, _tmpInstructions, _tmpType, _tmpLocation!!, _tmpFaIcon, _tmpConfugurable, _tmpLink, _tmpLinkName, _tmpPosition)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Called by the garbage collector; keeping the statement until then leaves it usable for every
     * call() on this instance.
     */
    fun finalize() {
        _statement.release()
    }
}
