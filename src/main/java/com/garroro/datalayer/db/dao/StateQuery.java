package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.USState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the states query to a USState, in cursor order. The query is released in
 * finalize, so the flow can run call() again on every change of `states`.
 */
public final class StateQuery implements Callable<List<USState>> {
    public final StateDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public StateQuery(StateDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<USState> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            int shortNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int longNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "long_name");
            int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            List<USState> result = new ArrayList<USState>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new USState(cursor.getString(shortNameColumn), cursor.getString(longNameColumn), cursor.getInt(positionColumn)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
