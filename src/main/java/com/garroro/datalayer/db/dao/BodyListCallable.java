/*
 * Runs a Room query and turns every row into a Broadcast, reading the id, body, section and
 * create_time columns by name. The dao supplies the database. The query is held until the callable
 * is garbage-collected and is then returned to Room's pool in finalize, so call() can run more
 * than once.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.Broadcast;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BodyListCallable implements Callable<List<Broadcast>> {
  public final RoomSQLiteQuery query;

  public final BroadcastDao_Impl dao;

  public BodyListCallable(BroadcastDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Tying release to garbage collection keeps the query usable for every call() made on this
   * instance before then.
   */
  public final void finalize() {
    this.query.release();
  }

  public List<Broadcast> call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is presized to the row count, so an empty result gives an empty list, never null.
      final List<Broadcast> _result = new ArrayList<Broadcast>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Broadcast _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMessage_text;
        // body and section may be NULL and become null strings, while id and create_time are read
        // as primitives.
        if (_cursor.isNull(_cursorIndexOfMessageText)) {
          _tmpMessage_text = null;
        } else {
          _tmpMessage_text = _cursor.getString(_cursorIndexOfMessageText);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new Broadcast(_tmpId, _tmpMessage_text, _tmpSection, _tmpCreate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
