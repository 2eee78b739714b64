/*
 * Supplies Room with a reusable statement that deletes every row of the guests table, with no
 * placeholders to bind.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllGuestsStatement extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    final String _query = "delete from guests";
    return _query;
  }

  protected DeleteAllGuestsStatement(RoomDatabase database) {
    super(database);
  }
}
