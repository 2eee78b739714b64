package com.garroro.datalayer.db.dao;

import static androidx.core.view.y0_2.i;
import static com.google.firebase.sessions.s_2.x;

import android.database.Cursor;

import androidx.room.s_2;

import app.model.GuestGroup;

import java.util.concurrent.Callable;

/**
 * Reads at most one GuestGroup from the statement's result.
 */
public final class GuestPlusOnesQuery implements Callable<GuestGroup> {
    public final GuestDao dao;
    public final s_2 statement;
    public GuestPlusOnesQuery(GuestDao dao, s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is released only on garbage collection, so call() can be repeated.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final GuestGroup call() throws Exception {
        final Cursor _cursor = i(dao.database, statement, false);
        try {
            final int _cursorIndexOfId = x(_cursor, "id");
            final int _cursorIndexOfName = x(_cursor, "name");
            final int _cursorIndexOfPlusOnes = x(_cursor, "plus_ones");
            final GuestGroup _result;
            // Only the first row is used. With no rows the result is null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // plus_ones has no isNull check, so a NULL does not come back as null.
                final int _tmpPlusOnes;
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
