/*
 * Runs the stored query on the guest DAO's database and yields the leading column of the first
 * row, boxed as an Integer. The cursor is always closed in finally, and the query object is
 * released in finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class FirstIntQueryCallableAlt implements Callable {
    public final GuestDao dao;
    public final RoomSQLiteQuery statement;

    public FirstIntQueryCallableAlt(GuestDao guestDao, RoomSQLiteQuery s_2Var) {
        this.dao = guestDao;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, statement, false, null);
        try {
            Integer numValueOf = null;
            // An empty cursor and a NULL cell both leave the result null, so a caller can tell "no
            // value" apart from a real 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                numValueOf = Integer.valueOf(cursor.getInt(0));
            }
            return numValueOf;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
