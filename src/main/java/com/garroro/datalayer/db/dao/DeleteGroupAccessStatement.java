/*
 * Supplies Room with a reusable statement that deletes guest_access rows whose group_id is exactly
 * -2. DeleteNonGroupAccessStatement deletes the rows with any other non-null group_id.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteGroupAccessStatement extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    final String _query = "delete from guest_access where group_id=-2";
    return _query;
  }

  protected DeleteGroupAccessStatement(RoomDatabase database) {
    super(database);
  }
}
