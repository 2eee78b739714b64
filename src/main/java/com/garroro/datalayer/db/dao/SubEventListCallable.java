/*
 * Runs a Room query on the dao's __db and maps each row into an EventType. It reads the id, name,
 * sub_event_name, type, position and url columns by name, so the query's column order does not
 * matter. The query is kept for repeated calls and returned to Room's pool on finalize.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.EventType;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubEventListCallable implements Callable<List<EventType>> {
  public final RoomSQLiteQuery query;

  public final EventTypesDaoImpl dao;

  public SubEventListCallable(EventTypesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Releasing at garbage collection keeps the query available to every call() made before then.
   */
  public final void finalize() {
    this.query.release();
  }

  public List<EventType> call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      // Each getColumnIndexOrThrow throws if the query lacks that column, before any row is
      // mapped.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfSubEventPharse = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_event_name");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list is presized to the row count; an empty result gives an empty list.
      final List<EventType> _result = new ArrayList<EventType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventType _item;
        final int _tmpId;
        // id and position are primitive ints read without a NULL check; the four text columns turn
        // SQL NULL into null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSub_event_name;
        if (_cursor.isNull(_cursorIndexOfSubEventPharse)) {
          _tmpSub_event_name = null;
        } else {
          _tmpSub_event_name = _cursor.getString(_cursorIndexOfSubEventPharse);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new EventType(_tmpId, _tmpName, _tmpSub_event_name, _tmpType, _tmpPosition, _tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
