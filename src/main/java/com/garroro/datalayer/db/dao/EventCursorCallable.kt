/*
 * Runs a Room query on the database held by an InvitesDaoImpl and turns each result row into an
 * Invite. call opens a cursor and looks up every column index by name once. It then walks the
 * rows, reading nullable text through isNull checks, integer flags as booleans, and the date text
 * through the dao's shared formatter. The cursor is closed in a finally block whether mapping
 * succeeds or throws, while the statement stays held until finalize releases it.
 */
package com.garroro.datalayer.db.dao

import android.database.Cursor
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.model.Invite
import java.util.concurrent.Callable

/**
 * Each call reruns the same statement and builds a fresh list, so nothing is kept between calls.
 */
class EventCursorCallable(val dao: InvitesDaoImpl, val statement: RoomSQLiteQuery) : Callable<List<Invite?>> {
   /**
    * call reuses statement, so releasing it belongs after the last call.
    */
   fun finalize() {
      statement.release()
   }

   @Throws(Exception::class)
   override fun call(): List<Invite?> {
      // false tells Room not to copy the cursor into memory, and null passes no cancellation
      // signal.
      val _cursor: Cursor = query(dao.__db, statement, false, null)
      try {
         // getColumnIndexOrThrow fails at once if any of these names is missing from the query's
         // columns, before any row is read.
         val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
         val _cursorIndexOfHashId: Int = getColumnIndexOrThrow(_cursor, "hash_id")
         val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
         val _cursorIndexOfHost: Int = getColumnIndexOrThrow(_cursor, "host")
         val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
         val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
         val _cursorIndexOfVideo: Int = getColumnIndexOrThrow(_cursor, "video")
         val _cursorIndexOfIsShowFooter: Int = getColumnIndexOrThrow(_cursor, "is_show_footer")
         val _cursorIndexOfIsShowRsvp: Int = getColumnIndexOrThrow(_cursor, "is_show_rsvp")
         val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
         val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
         val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "create_time")
         val _cursorIndexOfModifyTime: Int = getColumnIndexOrThrow(_cursor, "modify_time")
         // The list is sized from the row count so it does not grow while rows are added, and no
         // rows gives an empty list.
         val _result: MutableList<Invite?> = ArrayList<Invite?>(_cursor.getCount())
         while (_cursor.moveToNext()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpHashId: String?
            if (_cursor.isNull(_cursorIndexOfHashId)) {
               _tmpHashId = null
            } else {
               _tmpHashId = _cursor.getString(_cursorIndexOfHashId)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpHost: String?
            if (_cursor.isNull(_cursorIndexOfHost)) {
               _tmpHost = null
            } else {
               _tmpHost = _cursor.getString(_cursorIndexOfHost)
            }
            val _tmpString: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
               _tmpString = null
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfDate)
            }
            // The date is stored as text. A null date throws at !!, and text the formatter cannot
            // read makes parse throw, which ends the whole call.
            val _tmpDate: java.util.Date = dao.__dateFormatHolder.formatter.parse(_tmpString!!)
            val _tmpText: String?
            if (_cursor.isNull(_cursorIndexOfText)) {
               _tmpText = null
            } else {
               _tmpText = _cursor.getString(_cursorIndexOfText)
            }
            val _tmpVideo: String?
            if (_cursor.isNull(_cursorIndexOfVideo)) {
               _tmpVideo = null
            } else {
               _tmpVideo = _cursor.getString(_cursorIndexOfVideo)
            }
            val _tmpIsShowFooter: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsShowFooter)
            // SQLite has no boolean type, so 0 gives false and any other integer, such as 1, gives
            // true.
            _tmpIsShowFooter = _tmp != 0
            val _tmpIsShowRsvp: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowRsvp)
            _tmpIsShowRsvp = _tmp_1 != 0
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpViews: Int
            _tmpViews = _cursor.getInt(_cursorIndexOfViews)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            val _tmpModifyTime: Long
            _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime)
            // hash_id and title must be non-null, because !! throws on a null value, while host,
            // text, video and url may stay null.
            val _item = Invite(_tmpId, _tmpHashId!!, _tmpTitle!!, _tmpHost, _tmpDate, _tmpText,
                  _tmpVideo, _tmpIsShowFooter, _tmpIsShowRsvp, _tmpUrl, _tmpViews,
                  _tmpCreateTime, _tmpModifyTime)
            _result.add(_item)
         }
         return _result
      } finally {
         // This runs on both return and exception, so the cursor is closed after every call.
         _cursor.close()
      }
   }
}
