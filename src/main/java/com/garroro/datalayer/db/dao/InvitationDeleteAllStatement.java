/*
 * Holds the reusable Room statement that deletes every row from the invitations table; it takes no
 * bound parameters.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InvitationDeleteAllStatement
extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from invitations";
    }

    protected InvitationDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
