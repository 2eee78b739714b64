/*
 * Supplies a reusable Room statement that deletes the widgets rows in section TRAVEL for the
 * event_id bound to its one parameter, leaving other sections untouched.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TravelWidgetsDeleteStatement extends SharedSQLiteStatement {
  protected TravelWidgetsDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "delete from widgets where section='TRAVEL' and event_id=?";
    return _query;
  }
}
