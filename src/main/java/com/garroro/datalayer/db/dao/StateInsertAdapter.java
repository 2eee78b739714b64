/*
 * Maps each USState to one row of states for Room's EntityInsertionAdapter. It binds the short
 * name, long name and position in the column order of createQuery().
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.USState;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StateInsertAdapter extends EntityInsertionAdapter {
  protected StateInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR ABORT INTO `states` (`short_name`,`long_name`,`position`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final USState entity = (USState) item;
    // Both names bind NULL when their getter returns null; position is always bound as a number at
    // index 3.
    if (entity.getShortName() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getShortName());
    }
    if (entity.getLongName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getLongName());
    }
    statement.bindLong(3, entity.getPosition());
  }
}
