/*
 * Runs a prepared Room query on the GuestDao's database and maps each result row to a GuestAccess,
 * returning them as a list in cursor order. call() resolves the eight column indexes by name once
 * and walks the cursor with moveToNext. It closes the cursor and releases the query when it
 * finishes or throws. An empty result gives an empty list, not null.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.GuestAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SelectGuestAccessListCallable implements Callable<List<GuestAccess>> {
  /**
   * Takes over the query; call() releases it, so each instance is meant for one call.
   */
  public SelectGuestAccessListCallable(final GuestDao guestDao, final RoomSQLiteQuery query) {
    this.guestDao = guestDao;
    this.query = query;
  }

  public final GuestDao guestDao;

  public final RoomSQLiteQuery query;

  @Override
  public final List<GuestAccess> call() throws Exception {
    final RoomDatabase _db = guestDao.database;
    final RoomSQLiteQuery _statement = query;
    // false skips copying the result into a detached cursor, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      // The lookup throws if any of the eight columns is missing from the result; the finally
      // block still closes the cursor and releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_id");
      final int _cursorIndexOfSubEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_event_id");
      final int _cursorIndexOfAttend = CursorUtil.getColumnIndexOrThrow(_cursor, "attend");
      final int _cursorIndexOfRsvpTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_ts");
      final int _cursorIndexOfGuestFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_fn");
      final int _cursorIndexOfGuestLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_ln");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      // The list is presized from the cursor's row count; for example, 3 rows give capacity 3 and
      // then three adds.
      final List<GuestAccess> _result = new ArrayList<GuestAccess>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does not run
      // at all when there are no rows.
      while (_cursor.moveToNext()) {
        final GuestAccess _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGuestId;
        _tmpGuestId = _cursor.getInt(_cursorIndexOfGuestId);
        final int _tmpSubEventId;
        _tmpSubEventId = _cursor.getInt(_cursorIndexOfSubEventId);
        final String _tmpAttend;
        // Only attend, rsvp_ts, guest_fn and guest_ln are null-checked; the ids and group_id are
        // read directly as ints.
        if (_cursor.isNull(_cursorIndexOfAttend)) {
          _tmpAttend = null;
        } else {
          _tmpAttend = _cursor.getString(_cursorIndexOfAttend);
        }
        final Long _tmpRsvpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfRsvpTimeStamp)) {
          _tmpRsvpTimeStamp = null;
        } else {
          _tmpRsvpTimeStamp = _cursor.getLong(_cursorIndexOfRsvpTimeStamp);
        }
        final String _tmpGuestFirstName;
        if (_cursor.isNull(_cursorIndexOfGuestFirstName)) {
          _tmpGuestFirstName = null;
        } else {
          _tmpGuestFirstName = _cursor.getString(_cursorIndexOfGuestFirstName);
        }
        final String _tmpGuestLastName;
        if (_cursor.isNull(_cursorIndexOfGuestLastName)) {
          _tmpGuestLastName = null;
        } else {
          _tmpGuestLastName = _cursor.getString(_cursorIndexOfGuestLastName);
        }
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        // Constructor arguments follow the same column order that the insert and update adapters
        // use for their bind indexes.
        _item = new GuestAccess(_tmpId,_tmpGuestId,_tmpSubEventId,_tmpAttend,_tmpRsvpTimeStamp,_tmpGuestFirstName,_tmpGuestLastName,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
