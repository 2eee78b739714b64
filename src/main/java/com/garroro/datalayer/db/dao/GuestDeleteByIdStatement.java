/*
 * Gives Room a shared delete statement that removes the guest row matching one bound id; an id
 * with no row changes nothing.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GuestDeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // The single placeholder takes the guest id.
        return "delete from guests where id=?";
    }

    protected GuestDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }
}
