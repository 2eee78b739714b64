/*
 * Supplies Room with a reusable delete statement that removes every guest_access row for one
 * guest_id; the caller binds that id to the single placeholder.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAccessByGuestStatement extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    final String _query = "delete from guest_access where guest_id=?";
    return _query;
  }

  protected DeleteAccessByGuestStatement(RoomDatabase database) {
    super(database);
  }
}
