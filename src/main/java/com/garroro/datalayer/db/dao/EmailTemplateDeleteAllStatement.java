/*
 * Gives the SQL for a reusable statement that removes every row from email_templates and binds no
 * parameters.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EmailTemplateDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from email_templates";
    }

    protected EmailTemplateDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
