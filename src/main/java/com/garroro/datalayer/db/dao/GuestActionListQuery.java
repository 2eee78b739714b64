/*
 * Maps every row of the stored query to a Notification2 and returns the results as a list in
 * cursor order. The query runs on the notification DAO's database on each call(). The cursor is
 * closed in finally even if a column is missing or the constructor throws. The bound query itself
 * is released only in finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.Notification2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class GuestActionListQuery implements Callable {
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GuestActionListQuery(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery s_2Var) {
        this.dao = notificationDaoImpl;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, statement, false, null);
        try {
            // Each index is resolved by column name once, before the loop. getColumnIndexOrThrow
            // fails the whole call if the result lacks any of the twelve columns.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "sub_event_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "viewed");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "action_type");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "action_data");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "action_reason");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "guest_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "c_time");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "m_time");
            int count = cursor.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndex);
                // sub_event_id is the one nullable integer here, so a NULL becomes null. id,
                // viewed and guest_id use getInt, so a NULL in them becomes 0.
                Integer numValueOf = cursor.isNull(columnIndex2) ? null : Integer.valueOf(cursor.getInt(columnIndex2));
                int i2 = cursor.getInt(columnIndex3);
                // The text columns action_type, action_data, action_reason, first_name, last_name
                // and email all keep NULL as null.
                String string = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String string2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                String string3 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                int i3 = cursor.getInt(columnIndex7);
                String string4 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String string5 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                String string6 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                // c_time and m_time are read as long, so values beyond the int range are kept
                // intact.
                long j = cursor.getLong(columnIndex11);
                long j2 = cursor.getLong(columnIndex12);
                // The constructor arguments follow the column-index order 1 to 12. Changing the
                // Notification2 constructor means reordering this call.
                arrayList.add(new Notification2(i, numValueOf, i2, string, string2, string3, i3, string4, string5, string6, j, j2));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * call() never releases the query, so it stays bound for later calls until this object is
     * finalized.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
