/*
 * Inserts GroupAccess rows into group_access through Room's insertion adapter, which prepares the
 * SQL from createQuery and calls bind for each entity.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import app.model.GroupAccess;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertGroupAccessAdapter extends EntityInsertionAdapter<GroupAccess> {
  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so SQLite can assign the key: id 0 inserts a fresh
    // key while id 7 is stored as 7. Under OR ABORT, a conflicting row fails the statement.
    return "INSERT OR ABORT INTO `group_access` (`id`,`sub_event_id`,`group_id`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final GroupAccess entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getSubEventId());
    statement.bindLong(3, entity.getGroupId());
  }

  protected InsertGroupAccessAdapter(RoomDatabase database) {
    super(database);
  }
}
