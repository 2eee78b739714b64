/*
 * Runs a caller-bound SQLite statement against the DAO's database and turns every result row into
 * an EventToast, returning them all as a list. call first finds the seven column positions by
 * name, then walks the cursor row by row. If the statement's SELECT lacks any of these columns,
 * the lookup throws before any row is read. The statement stays bound to this object until
 * finalize releases it.
 */
package com.garroro.datalayer.db.dao;

import static androidx.room.util.DBUtil.query;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.EventToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommentListQuery implements Callable<List<? extends EventToast>> {
    public final ToastDao_Impl dao;
    public final RoomSQLiteQuery statement;
    public CommentListQuery(ToastDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Release is tied to finalization, not to the end of call, so the bound statement stays
        // usable for every call made on this object.
        statement.release();
    }

    @Override
    public final List<? extends EventToast> call() throws Exception {
        // The cursor is not copied and no cancellation signal is passed. The finally block closes
        // it whether mapping succeeds or throws.
        final Cursor _cursor = query(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfTime = getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfGuestId = getColumnIndexOrThrow(_cursor, "guest_id");
            final int _cursorIndexOfGuestName = getColumnIndexOrThrow(_cursor, "guest_name");
            final int _cursorIndexOfGuestPic = getColumnIndexOrThrow(_cursor, "guest_pic");
            // The list is sized from the row count up front. A query with no rows yields an empty
            // list, never null.
            final List<EventToast> _result = new ArrayList<EventToast>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EventToast _item;
                final int _tmpId;
                // id and event_id are read with getInt, so a NULL in either column arrives as 0
                // rather than null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpEventId;
                _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                // guest_id goes through an Integer so that a NULL stays null. A stored 7 becomes
                // Integer 7.
                final Integer _tmpGuestId;
                if (_cursor.isNull(_cursorIndexOfGuestId)) {
                    _tmpGuestId = null;
                } else {
                    _tmpGuestId = _cursor.getInt(_cursorIndexOfGuestId);
                }
                final String _tmpGuestName;
                if (_cursor.isNull(_cursorIndexOfGuestName)) {
                    _tmpGuestName = null;
                } else {
                    _tmpGuestName = _cursor.getString(_cursorIndexOfGuestName);
                }
                final String _tmpGuestPic;
                if (_cursor.isNull(_cursorIndexOfGuestPic)) {
                    _tmpGuestPic = null;
                } else {
                    _tmpGuestPic = _cursor.getString(_cursorIndexOfGuestPic);
                }
                // Argument order must match the EventToast constructor exactly. Swapping text and
                // guest_name, both Strings, would still compile but put the wrong value in each
                // field.
                _item = new EventToast(_tmpId,_tmpEventId,_tmpText,_tmpTime,_tmpGuestId,_tmpGuestName,_tmpGuestPic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
