package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.core.view.y0_2;
import androidx.room.s_2;

import app.model.EmailTemplate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps rows to EmailTemplate in cursor order. With the observeByType SQL, that means newest
 * modify_time first.
 */
public final class EmailTemplateListQuery implements Callable {
    public final EmailTemplateDaoImpl dao;
    public final s_2 statement;

    public EmailTemplateListQuery(EmailTemplateDaoImpl emailTemplateDaoImpl, s_2 s_2Var) {
        this.dao = emailTemplateDaoImpl;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = y0_2.i(this.dao.database, statement, false);
        try {
            int columnIndex = com.google.firebase.sessions.s_2.x(cursor, "id");
            int columnIndex2 = com.google.firebase.sessions.s_2.x(cursor, "event_id");
            int columnIndex3 = com.google.firebase.sessions.s_2.x(cursor, "name");
            int columnIndex4 = com.google.firebase.sessions.s_2.x(cursor, "subject");
            int columnIndex5 = com.google.firebase.sessions.s_2.x(cursor, "url");
            int columnIndex6 = com.google.firebase.sessions.s_2.x(cursor, "modify_time");
            int count = cursor.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                // id and event_id are read with getInt and modify_time as a long. name, subject
                // and url become null on SQL NULL. The arguments follow the insert adapter's
                // column order.
                EmailTemplate emailTemplate = new EmailTemplate(cursor.getInt(columnIndex), cursor.getInt(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.getLong(columnIndex6));
                arrayList.add(emailTemplate);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The statement is released only here, so the bound event id stays in place for every call.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
