/*
 * Holds a reusable Room delete for rsvp_widgets rows matching both a guest and a parent; callers
 * bind guest_id at index 1 and parent_id at index 2.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteRsvpWidgetsStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from rsvp_widgets where guest_id=? and parent_id=?";
    }

    protected DeleteRsvpWidgetsStatement(RoomDatabase database) {
        super(database);
    }
}
