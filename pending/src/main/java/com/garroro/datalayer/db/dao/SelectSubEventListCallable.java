package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.KeyGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row to a KeyGroup in cursor order, and no rows give an empty list rather than null.
 */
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
        Cursor cursor = androidx.core.view.y0_2.i(this.owner.database, this.statement, false);
        try {
            int idIndex = com.google.firebase.sessions.s_2.x(cursor, "id");
            int eventIdIndex = com.google.firebase.sessions.s_2.x(cursor, "event_id");
            int positionIndex = com.google.firebase.sessions.s_2.x(cursor, "position");
            int titleIndex = com.google.firebase.sessions.s_2.x(cursor, "title");
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only title is checked for NULL, while id, event_id and position are read with
                // getInt directly.
                int id = cursor.getInt(idIndex);
                int eventId = cursor.getInt(eventIdIndex);
                int position = cursor.getInt(positionIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                arrayList.add(new KeyGroup(id, eventId, position, title));
            }
        } finally {
            // Only the cursor is closed here and the statement stays unreleased, so call() can run
            // more than once on the same instance.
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
