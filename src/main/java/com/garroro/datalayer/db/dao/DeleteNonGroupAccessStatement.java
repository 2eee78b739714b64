/*
 * Supplies Room with a reusable statement that deletes guest_access rows whose group_id is
 * anything other than -2; rows with a NULL group_id match neither this statement nor the = -2 one.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteNonGroupAccessStatement extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    final String _query = "delete from guest_access where group_id<>-2";
    return _query;
  }

  protected DeleteNonGroupAccessStatement(RoomDatabase database) {
    super(database);
  }
}
