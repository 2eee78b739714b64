/*
 * Runs the stored query against the guest DAO's database and returns the first column of the first
 * row as an Integer. The cursor is closed in finally, and the query is released in finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class FirstIntQueryCallable implements Callable {
    public final GuestDao dao;
    public final RoomSQLiteQuery statement;

    public FirstIntQueryCallable(GuestDao guestDao, RoomSQLiteQuery s_2Var) {
        this.dao = guestDao;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, statement, false, null);
        try {
            Integer numValueOf = null;
            // moveToFirst() is false on an empty result, so both no rows and a NULL value give
            // null rather than 0.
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
