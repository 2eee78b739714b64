/*
 * Reads the rows of a query it is given into GroupAccess objects of id, sub event id and group id,
 * using the database reached through the GuestDao. The caller hands over the RoomSQLiteQuery.
 * call() reuses it on every run, and finalize() releases it when this object is reclaimed.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.GroupAccess;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SubEventGroupQuery implements Callable {
    public final GuestDao dao;
    public final RoomSQLiteQuery statement;

    public SubEventGroupQuery(GuestDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        ArrayList list;
        try {
            // All three columns are read with getInt and no null check. The cursor is closed in
            // finally even if a lookup or read throws, and an empty result gives an empty list.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int subEventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_event_id");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int subEventId = cursor.getInt(subEventIdIndex);
                int groupId = cursor.getInt(groupIdIndex);
                list.add(new GroupAccess(id, subEventId, groupId));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
