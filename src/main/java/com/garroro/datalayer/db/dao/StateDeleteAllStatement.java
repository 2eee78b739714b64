/*
 * Supplies the SQL for a reusable Room statement that removes every row from states;
 * StateDaoImpl.deleteAll acquires it, runs it and releases it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StateDeleteAllStatement extends SharedSQLiteStatement {
  protected StateDeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "delete from states";
    return _query;
  }
}
