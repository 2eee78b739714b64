/*
 * Runs a caller-bound statement on the DAO's database and reads its first row as a GuestGroup
 * built from id, name and plus_ones, returning null when no row comes back. The statement stays
 * bound until finalize releases it, so repeated calls reuse the same bindings.
 */
package com.garroro.datalayer.db.dao;

import static androidx.room.util.DBUtil.query;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.GuestGroup;

import java.util.concurrent.Callable;

public final class GuestPlusOnesQuery implements Callable<GuestGroup> {
    public final GuestDao dao;
    public final RoomSQLiteQuery statement;
    public GuestPlusOnesQuery(GuestDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final GuestGroup call() throws Exception {
        // The cursor is closed in the finally block even if a column lookup throws.
        final Cursor _cursor = query(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPlusOnes = getColumnIndexOrThrow(_cursor, "plus_ones");
            final GuestGroup _result;
            // Only the first row is mapped. An empty result gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpPlusOnes;
                // plus_ones has no null check, so a NULL count arrives as 0. A stored 2 stays 2.
                _tmpPlusOnes = _cursor.getInt(_cursorIndexOfPlusOnes);
                _result = new GuestGroup(_tmpId,_tmpName,_tmpPlusOnes);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
