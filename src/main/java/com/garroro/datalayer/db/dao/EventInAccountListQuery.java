/*
 * Runs a Room query against ClearTableDao's database and turns every result row into an
 * EventInAccount, returning them as an ArrayList in cursor order. Columns are found by name, so
 * the SELECT may list them in any order, but all seven must be present. The cursor is closed in
 * finally, and the query object is released from finalize() rather than at the end of call().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.EventInAccount;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EventInAccountListQuery implements Callable {
    public final ClearTableDao dao;
    public final RoomSQLiteQuery query;

    public EventInAccountListQuery(ClearTableDao dao, RoomSQLiteQuery query) {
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
        String name;
        String url;
        String date;
        boolean isAdmin;
        // The cursor is opened before the try, so if DBUtil.query throws there is no cursor to
        // close.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a column, and this happens before
            // any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int isAdminColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_admin");
            int guestIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "guest_id");
            int membershipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "membership");
            // Presized to the row count; an empty result gives an empty list, not null.
            ArrayList<EventInAccount> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                if (cursor.isNull(nameColumn)) {
                    name = null;
                } else {
                    name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(urlColumn)) {
                    url = null;
                } else {
                    url = cursor.getString(urlColumn);
                }
                if (cursor.isNull(dateColumn)) {
                    date = null;
                } else {
                    date = cursor.getString(dateColumn);
                }
                // Any nonzero is_admin counts as true, so 1 gives true and 0 gives false.
                if (cursor.getInt(isAdminColumn) != 0) {
                    isAdmin = true;
                } else {
                    isAdmin = false;
                }
                // guest_id is read with getInt and no null check, while membership follows the
                // same null-or-string rule as name, url and date.
                events.add(new EventInAccount(id, name, url, date, isAdmin, cursor.getInt(guestIdColumn), cursor.isNull(membershipColumn) ? null : cursor.getString(membershipColumn)));
            }
            return events;
        } finally {
            cursor.close();
        }
    }
}
