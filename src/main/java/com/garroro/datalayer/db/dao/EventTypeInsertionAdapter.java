/*
 * Writes EventType objects as new rows of event_types via Room's insertion adapter, which prepares
 * the INSERT once and calls bind per entity.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.model.EventType;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventTypeInsertionAdapter extends EntityInsertionAdapter<EventType> {
  @Override
  public final String createQuery() {
    // OR ABORT makes a row that violates a constraint throw and stop the statement instead of
    // overwriting.
    return "INSERT OR ABORT INTO `event_types` (`id`,`name`,`sub_event_name`,`type`,`position`,`url`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, EventType entity) {
    // Placeholders are numbered from 1 in the column order of the query; nullable text fields get
    // bindNull so NULL is stored when the value is absent.
    statement.bindLong(1, entity.getId());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getSubEventName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getSubEventName());
    }
    if (entity.getType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getType());
    }
    statement.bindLong(5, entity.getPosition());
    if (entity.getUrl() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getUrl());
    }
  }

  protected EventTypeInsertionAdapter(RoomDatabase database) {
    super(database);
  }
}
