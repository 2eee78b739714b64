/*
 * Supplies the SQL for a reusable Room statement that removes every row of widgets across all
 * sections and events, unlike the deletes limited to HOTELS or TRAVEL.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WidgetsDeleteAllStatement extends SharedSQLiteStatement {
  protected WidgetsDeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "delete from widgets";
    return _query;
  }
}
