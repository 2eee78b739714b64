/*
 * Inserts GuestFilter rows into guest_filters using OR REPLACE, so a row that hits a uniqueness
 * conflict replaces the existing row instead of failing.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import app.model.GuestFilter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertGuestFilterAdapter extends EntityInsertionAdapter<GuestFilter> {
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `guest_filters` (`filter`,`title`,`num`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final GuestFilter entity) {
    // filter and title may be null and are then bound as NULL; num is a primitive and is always
    // bound as a long. The order matches the placeholders of DeleteGuestFilterAdapter's WHERE
    // clause.
    if (entity.getFilter() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getFilter());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTitle());
    }
    statement.bindLong(3, entity.getNum());
  }

  protected InsertGuestFilterAdapter(RoomDatabase database) {
    super(database);
  }
}
