/*
 * Runs a Room query through KeyDaoImpl's __db and maps the first result row to a KeyPerson,
 * returning null when there are no rows. Only that first row is read, so a query matching several
 * rows still yields a single KeyPerson. The cursor is closed in finally whether the mapping
 * succeeds or throws.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.KeyPerson;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EventPersonQuery implements Callable {
    public final KeyDaoImpl dao;
    public final RoomSQLiteQuery query;

    public EventPersonQuery(KeyDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // Hands the pooled query back once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        KeyPerson keyPerson;
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // All ten columns are found by name and must exist in the result, or
            // getColumnIndexOrThrow throws before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int groupIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
            int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name_first");
            int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name_last");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int thumbnailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            // moveToFirst returns false on an empty cursor, and that is the only path to a null
            // result.
            if (cursor.moveToFirst()) {
                // The argument order is id, group_id, event_id and position, then the six nullable
                // strings from name_first to thumbnail; the four integers get no null check.
                keyPerson = new KeyPerson(cursor.getInt(idColumn), cursor.getInt(groupIdColumn), cursor.getInt(eventIdColumn), cursor.getInt(positionColumn), cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn), cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn), cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn), cursor.isNull(descColumn) ? null : cursor.getString(descColumn), cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn), cursor.isNull(thumbnailColumn) ? null : cursor.getString(thumbnailColumn));
            } else {
                keyPerson = null;
            }
            return keyPerson;
        } finally {
            cursor.close();
        }
    }
}
