/*
 * Runs a prepared guest-group query on the DAO's database and maps the result into a list of
 * GuestGroup values, closing the cursor after each run.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.GuestGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the statement's result to a GuestGroup, in cursor order. The statement is
 * released only on garbage collection, so call() can be repeated.
 */
public final class GuestGroupListQuery implements Callable<List<GuestGroup>> {
    public final GuestDao dao;
    public final RoomSQLiteQuery statement;

    public GuestGroupListQuery(GuestDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<GuestGroup> call() throws Exception {
        // The false flag returns the cursor as it is rather than a copy, and the null signal means
        // this query cannot be cancelled.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if the column is missing from the result, so a schema change
            // fails here instead of reading the wrong column.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int plusOnesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plus_ones");
            List<GuestGroup> result = new ArrayList<GuestGroup>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only name is checked for NULL; id and plus_ones are read directly as ints.
                result.add(new GuestGroup(cursor.getInt(idColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.getInt(plusOnesColumn)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
