/*
 * Deletes guest_filters rows that match a GuestFilter's filter, title and num together. Room's
 * deletion adapter prepares the SQL from createQuery and calls bind once for each entity before
 * executing it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.GuestFilter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteGuestFilterAdapter extends EntityDeletionOrUpdateAdapter<GuestFilter> {
  @Override
  public final String createQuery() {
    return "DELETE FROM `guest_filters` WHERE `filter` = ? AND `title` = ? AND `num` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final GuestFilter entity) {
    // A null filter or title is bound as SQL NULL, and `= NULL` is never true in SQL, so such an
    // entity deletes no row.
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

  protected DeleteGuestFilterAdapter(RoomDatabase database) {
    super(database);
  }
}
