/*
 * Supplies the SQL for a reusable Room statement that deletes the co_admins row whose id is bound
 * to its one parameter, as deleteCoAdmin does with bindLong(1, id).
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CoAdminDeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from co_admins where id=?";
    }

    protected CoAdminDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }
}
