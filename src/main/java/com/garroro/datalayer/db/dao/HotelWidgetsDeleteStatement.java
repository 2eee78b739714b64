/*
 * Supplies a reusable Room statement that deletes the widgets rows in section HOTELS for the
 * event_id bound to its one parameter; rows in other sections stay.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HotelWidgetsDeleteStatement extends SharedSQLiteStatement {
  protected HotelWidgetsDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "delete from widgets where section='HOTELS' and event_id=?";
    return _query;
  }
}
