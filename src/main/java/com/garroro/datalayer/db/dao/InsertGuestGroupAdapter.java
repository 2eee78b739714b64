/*
 * Inserts GuestGroup rows, with their id, name and plus_ones, into guest_groups through Room's
 * insertion adapter.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import app.model.GuestGroup;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertGuestGroupAdapter extends EntityInsertionAdapter<GuestGroup> {
  @Override
  public final String createQuery() {
    // The id is bound as given, with no nullif mapping, and OR ABORT makes a conflicting id fail
    // the statement instead of replacing the row.
    return "INSERT OR ABORT INTO `guest_groups` (`id`,`name`,`plus_ones`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final GuestGroup entity) {
    statement.bindLong(1, entity.getId());
    // Only name can be null; it is then bound as SQL NULL.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    statement.bindLong(3, entity.getPlusOnes());
  }

  protected InsertGuestGroupAdapter(RoomDatabase database) {
    super(database);
  }
}
