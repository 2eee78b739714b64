package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.GroupAccess;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the bound query into GroupAccess objects. An empty result gives an empty
 * list, never null.
 */
public final class SubEventGroupQuery implements Callable {
    public final GuestDao dao;
    public final androidx.room.s_2 statement;

    public SubEventGroupQuery(GuestDao dao, androidx.room.s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.core.view.y0_2.i(this.dao.db, this.statement, false);
        ArrayList list;
        try {
            int idIndex = com.google.firebase.sessions.s_2.x(cursor, "id");
            int subEventIdIndex = com.google.firebase.sessions.s_2.x(cursor, "sub_event_id");
            int groupIdIndex = com.google.firebase.sessions.s_2.x(cursor, "group_id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int subEventId = cursor.getInt(subEventIdIndex);
                int groupId = cursor.getInt(groupIdIndex);
                list.add(new GroupAccess(id, subEventId, groupId));
            }
        } finally {
            // The cursor is closed even if a column lookup or a read throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
