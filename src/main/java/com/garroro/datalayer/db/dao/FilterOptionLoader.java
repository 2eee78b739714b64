/*
 * Runs a Room query and turns each result row into a GuestFilter built from the filter, title and
 * num columns, returning them as a List from call(). A caller hands this Callable to whatever runs
 * the read, and the RoomSQLiteQuery is given back to Room from finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.GuestFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FilterOptionLoader implements Callable {
  public final RoomSQLiteQuery query;

  public final GuestDao dao;

  public FilterOptionLoader(GuestDao dao, RoomSQLiteQuery query) {
    super();
    this.dao=dao;
    this.query=query;
  }

  @Override
  public final Object call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
      try {
        // Column positions are resolved by name once, before the loop, and a result that lacks any
        // of the three names throws here.
        final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(cursor, "filter");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
        final List<GuestFilter> _result = new ArrayList<GuestFilter>(cursor.getCount());
        while(cursor.moveToNext()) {
          final GuestFilter _item;
          final String _tmpFilter;
          if (cursor.isNull(_cursorIndexOfFilter)) {
            _tmpFilter = null;
          } else {
            _tmpFilter = cursor.getString(_cursorIndexOfFilter);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final int _tmpNum;
          // num has no null check, so a NULL num reads as 0.
          _tmpNum = cursor.getInt(_cursorIndexOfNum);
          // The order here follows GuestFilter's constructor: filter, title, num.
          _item = new GuestFilter(_tmpFilter,_tmpTitle,_tmpNum);
          _result.add(_item);
        }
        return _result;
      } finally {
        cursor.close();
      }
  }

  @Override
  public final void finalize() {
    // Releases the query when this loader is garbage collected, not when call() returns.
    query.release();
  }
}
