/*
 * Reads every row of a prepared query on KeyDaoImpl's database into a list of KeyGroup objects
 * built from id, event_id, position and title. Unlike the GuestDao callables, call() only closes
 * the cursor. The query is released in finalize, so it stays unreleased across calls while the
 * instance is reachable.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.KeyGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SelectSubEventListCallable implements Callable<List<KeyGroup>> {
    public final KeyDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public SelectSubEventListCallable(KeyDaoImpl keyDaoImpl, RoomSQLiteQuery query) {
        this.owner = keyDaoImpl;
        this.statement = query;
    }

    @Override
    public final List<KeyGroup> call() throws Exception {
        ArrayList<KeyGroup> arrayList;
        // false skips copying the result into a detached cursor, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.owner.__db, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // The list is presized from the row count, and the loop appends rows in cursor order;
            // an empty result gives an empty list.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int eventId = cursor.getInt(eventIdIndex);
                int position = cursor.getInt(positionIndex);
                // title is the only nullable column read; a NULL becomes a null String.
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                arrayList.add(new KeyGroup(id, eventId, position, title));
            }
        } finally {
            // The cursor is closed on every path, including when a column lookup throws, while the
            // statement is left for finalize to release.
            cursor.close();
        }
        return arrayList;
    }

    // The query is released only once this callable is garbage-collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
