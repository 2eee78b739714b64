/*
 * Runs a prepared Room query on the KeyDaoImpl database and turns every cursor row into a
 * KeyPerson, returning them as a list. Column indexes are looked up by name once before the loop.
 * Each row then reads four int columns and six nullable text columns, in the order the constructor
 * takes them. The cursor is closed inside call, but the query object is kept until finalize, so
 * call can run again with the same bound arguments.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import app.model.KeyPerson;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PersonQueryCallable implements Callable {
    public final KeyDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PersonQueryCallable(KeyDaoImpl keyDaoImpl, RoomSQLiteQuery query) {
        this.dao = keyDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        String string;
        String string2;
        // false tells DBUtil not to copy the cursor into memory first, and null means the query
        // runs with no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Each lookup throws if the result has no column with that name, so a changed SELECT
            // fails here before any row is read.
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "name_first");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "name_last");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            // Sized to the row count up front; a query with no rows returns an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(column);
                int groupId = cursor.getInt(column2);
                int eventId = cursor.getInt(column3);
                int position = cursor.getInt(column4);
                // Text columns are checked for NULL so a missing value stays null in KeyPerson
                // instead of being read as a string.
                if (cursor.isNull(column5)) {
                    string = null;
                } else {
                    string = cursor.getString(column5);
                }
                if (cursor.isNull(column6)) {
                    string2 = null;
                } else {
                    string2 = cursor.getString(column6);
                }
                arrayList.add(new KeyPerson(id, groupId, eventId, position, string, string2, cursor.isNull(column7) ? null : cursor.getString(column7), cursor.isNull(column8) ? null : cursor.getString(column8), cursor.isNull(column9) ? null : cursor.getString(column9), cursor.isNull(column10) ? null : cursor.getString(column10)));
            }
            return arrayList;
        } finally {
            // Runs on a normal return and on a thrown exception alike, so the cursor is closed
            // either way.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's shared pool, which drops its bound arguments, so this must
        // not happen while call may still be invoked.
        this.query.release();
    }
}
