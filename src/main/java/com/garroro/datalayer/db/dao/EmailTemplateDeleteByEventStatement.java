/*
 * Gives the SQL for a reusable statement that removes the email_templates rows whose event_id
 * equals its one bound parameter.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EmailTemplateDeleteByEventStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from email_templates where event_id=?";
    }

    protected EmailTemplateDeleteByEventStatement(RoomDatabase database) {
        super(database);
    }
}
