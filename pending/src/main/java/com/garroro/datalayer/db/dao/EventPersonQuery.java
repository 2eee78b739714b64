package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.KeyPerson;

import java.util.concurrent.Callable;

/**
 * Reads at most one KeyPerson from the query.
 */
public final class EventPersonQuery implements Callable {
    public final KeyDaoImpl dao;
    public final androidx.room.s_2 query;

    public EventPersonQuery(KeyDaoImpl dao, androidx.room.s_2 query) {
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
        Cursor cursor = androidx.core.view.y0_2.i(this.dao.__db, this.query, false);
        try {
            int idColumn = com.google.firebase.sessions.s_2.x(cursor, "id");
            int groupIdColumn = com.google.firebase.sessions.s_2.x(cursor, "group_id");
            int eventIdColumn = com.google.firebase.sessions.s_2.x(cursor, "event_id");
            int positionColumn = com.google.firebase.sessions.s_2.x(cursor, "position");
            int firstNameColumn = com.google.firebase.sessions.s_2.x(cursor, "name_first");
            int lastNameColumn = com.google.firebase.sessions.s_2.x(cursor, "name_last");
            int titleColumn = com.google.firebase.sessions.s_2.x(cursor, "title");
            int descColumn = com.google.firebase.sessions.s_2.x(cursor, "desc");
            int urlColumn = com.google.firebase.sessions.s_2.x(cursor, "url");
            int thumbnailColumn = com.google.firebase.sessions.s_2.x(cursor, "thumbnail");
            // Only the first row is used and any extra rows are ignored. An empty result gives
            // null rather than an exception.
            if (cursor.moveToFirst()) {
                // id, group_id, event_id and position are read without null checks, while the six
                // text columns map NULL to null. Argument order must match KeyPerson's
                // constructor.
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
