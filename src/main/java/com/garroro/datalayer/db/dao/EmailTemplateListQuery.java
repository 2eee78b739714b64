/*
 * Turns the result of a bound query into a list of EmailTemplate objects, one per row, for the
 * LiveData that EmailTemplateDaoImpl builds. The query runs against the DAO's database on each
 * call(). The cursor is closed in finally whether the mapping succeeds or throws.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.EmailTemplate;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class EmailTemplateListQuery implements Callable {
    public final EmailTemplateDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EmailTemplateListQuery(EmailTemplateDaoImpl emailTemplateDaoImpl, RoomSQLiteQuery s_2Var) {
        this.dao = emailTemplateDaoImpl;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong field.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "modify_time");
            int count = cursor.getCount();
            // The list is sized from getCount(). An empty result returns an empty list, not null.
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                // name, subject and url keep SQL NULL as null. id, event_id and modify_time are
                // read without a NULL check, so a NULL there becomes 0.
                EmailTemplate emailTemplate = new EmailTemplate(cursor.getInt(columnIndex), cursor.getInt(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.getLong(columnIndex6));
                arrayList.add(emailTemplate);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query object is released only when this callable is collected, so repeated call() runs
     * can reuse the same bound statement.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
