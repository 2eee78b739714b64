/*
 * Holds the reusable Room statement that deletes every row from the countries table, with no
 * parameters to bind.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CountryDeleteAllStatement
extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from countries";
    }

    protected CountryDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
