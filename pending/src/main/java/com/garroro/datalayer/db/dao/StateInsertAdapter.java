package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.USState;

/**
 * Inserts one USState. INSERT OR ABORT makes a key conflict fail instead of replacing the existing
 * row.
 */
public final class StateInsertAdapter extends androidx.room.f_2 {
  protected StateInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    return "INSERT OR ABORT INTO `states` (`short_name`,`long_name`,`position`) VALUES (?,?,?)";
  }

  @Override
  public final void d(final r1.f_2 statement, final Object item) {
    final USState entity = (USState) item;
    if (entity.shortName == null) {
      statement.e0(1);
    } else {
      statement.l(1, entity.shortName);
    }
    if (entity.longName == null) {
      statement.e0(2);
    } else {
      statement.l(2, entity.longName);
    }
    // position is a primitive int and is always bound. Only the two names can be NULL.
    statement.H(3, entity.position);
  }
}
