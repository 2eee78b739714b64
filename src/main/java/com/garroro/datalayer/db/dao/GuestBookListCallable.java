/*
 * Reads every guest book row produced by a bound query and maps each one to a GuestBook, keeping
 * the query's order. The DAO's observeGuestBooks hands one of these to Room's invalidation
 * tracker, which calls it again on each change to guest_books, so the query stays bound across
 * calls and is released only on finalization.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.GuestBook;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GuestBookListCallable implements Callable<List<GuestBook>> {

    public final RoomSQLiteQuery statement;
    public final GuestBookDao_Impl dao;

    public GuestBookListCallable(final GuestBookDao_Impl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<GuestBook> call() throws Exception {
        final Cursor c = DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            // Each index is resolved once by name before the loop; getColumnIndexOrThrow throws if
            // the query lacks a column, so select * must keep all nine.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(c, "event_id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(c, "text");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(c, "time");
            final int _cursorIndexOfGuestId = CursorUtil.getColumnIndexOrThrow(c, "guest_id");
            final int _cursorIndexOfGuestName = CursorUtil.getColumnIndexOrThrow(c, "guest_name");
            final int _cursorIndexOfGuestPic = CursorUtil.getColumnIndexOrThrow(c, "guest_pic");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(c, "url");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(c, "thumbnail");
            // Sized from the row count; no rows yields an empty list.
            final List<GuestBook> _result = new ArrayList<GuestBook>(c.getCount());
            while (c.moveToNext()) {
                final GuestBook _item;
                final int _tmpId = c.getInt(_cursorIndexOfId);
                final int _tmpEventId = c.getInt(_cursorIndexOfEventId);
                final String _tmpText;
                if (c.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = c.getString(_cursorIndexOfText);
                }
                // time is read as a long, matching the bindLong used when inserting.
                final long _tmpTime = c.getLong(_cursorIndexOfTime);
                final Integer _tmpGuestId;
                // guest_id maps to a nullable Integer, so isNull is checked first; reading getInt
                // directly would not keep the null.
                if (c.isNull(_cursorIndexOfGuestId)) {
                    _tmpGuestId = null;
                } else {
                    _tmpGuestId = c.getInt(_cursorIndexOfGuestId);
                }
                final String _tmpGuestName;
                if (c.isNull(_cursorIndexOfGuestName)) {
                    _tmpGuestName = null;
                } else {
                    _tmpGuestName = c.getString(_cursorIndexOfGuestName);
                }
                final String _tmpGuestPic;
                if (c.isNull(_cursorIndexOfGuestPic)) {
                    _tmpGuestPic = null;
                } else {
                    _tmpGuestPic = c.getString(_cursorIndexOfGuestPic);
                }
                final String _tmpImageUrl;
                if (c.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = c.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpImageThumb;
                if (c.isNull(_cursorIndexOfImageThumb)) {
                    _tmpImageThumb = null;
                } else {
                    _tmpImageThumb = c.getString(_cursorIndexOfImageThumb);
                }
                // Arguments follow the same order as the insert statement's columns, from id
                // through thumbnail.
                _item = new GuestBook(_tmpId, _tmpEventId, _tmpText, _tmpTime, _tmpGuestId, _tmpGuestName, _tmpGuestPic, _tmpImageUrl, _tmpImageThumb);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if a column lookup throws.
            c.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the bound query to Room's pool only when the Callable itself is collected.
        this.statement.release();
    }
}
