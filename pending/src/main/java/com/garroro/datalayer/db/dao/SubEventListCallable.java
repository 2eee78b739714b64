package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.core.view.y0_2;
import androidx.room.RoomSQLiteQuery;

import app.model.EventType;

import com.google.firebase.sessions.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each query row to an EventType, keeping cursor order.
 */
public final class SubEventListCallable implements Callable<List<EventType>> {
  public final RoomSQLiteQuery query;

  public final EventTypesDaoImpl dao;

  public SubEventListCallable(EventTypesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  public final void finalize() {
    this.query.release();
  }

  public List<EventType> call() throws Exception {
    Cursor _cursor = y0_2.i(this.dao.database, this.query, false);
    try {
      int _cursorIndexOfId = s_2.x(_cursor, "id");
      int _cursorIndexOfName = s_2.x(_cursor, "name");
      // The column is "sub_event_name" even though the variable name differs.
      int _cursorIndexOfSubEventPharse = s_2.x(_cursor, "sub_event_name");
      int _cursorIndexOfType = s_2.x(_cursor, "type");
      int _cursorIndexOfPosition = s_2.x(_cursor, "position");
      int _cursorIndexOfUrl = s_2.x(_cursor, "url");
      // Capacity equals the row count: one EventType per row. No rows gives an empty list, not
      // null.
      final List<EventType> _result = new ArrayList<EventType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventType _item;
        final int _tmpId;
        // id and position are read as plain ints. All other fields are nullable strings and become
        // null when the column is SQL NULL.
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
