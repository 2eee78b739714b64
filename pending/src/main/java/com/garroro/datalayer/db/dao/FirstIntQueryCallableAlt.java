package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.core.view.y0_2;
import androidx.room.s_2;

import java.util.concurrent.Callable;

public final class FirstIntQueryCallableAlt implements Callable {
    public final GuestDao dao;
    public final s_2 statement;

    public FirstIntQueryCallableAlt(GuestDao guestDao, s_2 s_2Var) {
        this.dao = guestDao;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = y0_2.i(this.dao.database, statement, false);
        try {
            Integer numValueOf = null;
            // The result is null both for an empty result and for a NULL first column. Only the
            // first row is read.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                numValueOf = Integer.valueOf(cursor.getInt(0));
            }
            return numValueOf;
        } finally {
            cursor.close();
        }
    }

    /**
     * Because release happens only here, call() can run more than once on the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
