package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.model.EventType;

/**
 * Inserts event types in the column order given by createQuery. Placeholders 1 to 6 must stay
 * aligned with it.
 */
public final class EventTypeInsertionAdapter extends EntityInsertionAdapter<EventType> {
  @Override
  public final String createQuery() {
    // OR ABORT means an existing id makes the insert fail rather than replace the row.
    return "INSERT OR ABORT INTO `event_types` (`id`,`name`,`sub_event_name`,`type`,`position`,`url`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(r1.f_2 statement, EventType entity) {
    statement.H(1, entity.eventTypeId);
    if (entity.name == null) {
      statement.e0(2);
    } else {
      statement.l(2, entity.name);
    }
    if (entity.subEventName == null) {
      statement.e0(3);
    } else {
      statement.l(3, entity.subEventName);
    }
    if (entity.type == null) {
      statement.e0(4);
    } else {
      statement.l(4, entity.type);
    }
    // position is always written, while the four text fields may be null.
    statement.H(5, entity.position);
    if (entity.url == null) {
      statement.e0(6);
    } else {
      statement.l(6, entity.url);
    }
  }

  protected EventTypeInsertionAdapter(RoomDatabase database) {
    super(database);
  }
}
