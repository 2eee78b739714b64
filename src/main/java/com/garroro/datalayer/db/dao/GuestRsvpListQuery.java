/*
 * Runs a caller-bound statement and maps every row to a GuestAccess carrying the row's ids, attend
 * value, RSVP time, the guest's first and last names and a group id. All eight column positions
 * are found by name first; a missing column throws before the list is built. The cursor is closed
 * in the finally block whatever happens. The statement is released only when this object is
 * finalized, so call may run it repeatedly.
 */
package com.garroro.datalayer.db.dao;

import static androidx.room.util.DBUtil.query;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.GuestAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GuestRsvpListQuery implements Callable<List<? extends GuestAccess>> {
    public final GuestDao dao;
    public final RoomSQLiteQuery statement;
    public GuestRsvpListQuery(GuestDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Release waits for finalization, keeping the statement bound across calls.
        statement.release();
    }

    @Override
    public final List<? extends GuestAccess> call() throws Exception {
        final Cursor _cursor = query(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuestId = getColumnIndexOrThrow(_cursor, "guest_id");
            final int _cursorIndexOfSubEventId = getColumnIndexOrThrow(_cursor, "sub_event_id");
            final int _cursorIndexOfAttend = getColumnIndexOrThrow(_cursor, "attend");
            final int _cursorIndexOfRsvpTs = getColumnIndexOrThrow(_cursor, "rsvp_ts");
            final int _cursorIndexOfGuestFn = getColumnIndexOrThrow(_cursor, "guest_fn");
            final int _cursorIndexOfGuestLn = getColumnIndexOrThrow(_cursor, "guest_ln");
            final int _cursorIndexOfGroupId = getColumnIndexOrThrow(_cursor, "group_id");
            // Capacity comes from the row count. Zero rows give an empty list, not null.
            final List<GuestAccess> _result = new ArrayList<GuestAccess>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GuestAccess _item;
                final int _tmpId;
                // The three ids are read with getInt, so a NULL in any of them becomes 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpGuestId;
                _tmpGuestId = _cursor.getInt(_cursorIndexOfGuestId);
                final int _tmpSubEventId;
                _tmpSubEventId = _cursor.getInt(_cursorIndexOfSubEventId);
                final String _tmpAttend;
                if (_cursor.isNull(_cursorIndexOfAttend)) {
                    _tmpAttend = null;
                } else {
                    // attend is passed through as raw text, with no check of its value here.
                    _tmpAttend = _cursor.getString(_cursorIndexOfAttend);
                }
                // rsvp_ts is the one nullable number in this row: NULL stays null in the Long, and
                // a stored 42 becomes Long 42.
                final Long _tmpRsvpTs;
                if (_cursor.isNull(_cursorIndexOfRsvpTs)) {
                    _tmpRsvpTs = null;
                } else {
                    _tmpRsvpTs = _cursor.getLong(_cursorIndexOfRsvpTs);
                }
                final String _tmpGuestFn;
                if (_cursor.isNull(_cursorIndexOfGuestFn)) {
                    _tmpGuestFn = null;
                } else {
                    _tmpGuestFn = _cursor.getString(_cursorIndexOfGuestFn);
                }
                final String _tmpGuestLn;
                if (_cursor.isNull(_cursorIndexOfGuestLn)) {
                    _tmpGuestLn = null;
                } else {
                    _tmpGuestLn = _cursor.getString(_cursorIndexOfGuestLn);
                }
                final int _tmpGroupId;
                // group_id has no null check, so a NULL group reads as 0.
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                // The two name Strings are adjacent in the constructor call, so their order must
                // match GuestAccess or first and last names would be swapped silently.
                _item = new GuestAccess(_tmpId,_tmpGuestId,_tmpSubEventId,_tmpAttend,_tmpRsvpTs,_tmpGuestFn,_tmpGuestLn,_tmpGroupId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
