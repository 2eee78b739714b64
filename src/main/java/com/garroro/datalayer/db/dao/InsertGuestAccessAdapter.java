/*
 * Inserts GuestAccess rows into guest_access. Room's insertion adapter compiles the SQL from
 * createQuery and calls bind to fill its eight placeholders for each entity.
 * UpdateGuestAccessAdapter binds the same columns in the same order.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import app.model.GuestAccess;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertGuestAccessAdapter extends EntityInsertionAdapter<GuestAccess> {
  @Override
  public final String createQuery() {
    // nullif sends an id of 0 as NULL so SQLite picks the key, while any non-zero id is inserted
    // as given; under OR ABORT a duplicate key fails the statement.
    return "INSERT OR ABORT INTO `guest_access` (`id`,`guest_id`,`sub_event_id`,`attend`,`rsvp_ts`,`guest_fn`,`guest_ln`,`group_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final GuestAccess entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getGuestId());
    statement.bindLong(3, entity.getSubEventId());
    // attend, rsvp_ts and the two name columns may be null and are then bound as SQL NULL; the ids
    // and group_id are always bound as longs.
    if (entity.getAttend() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getAttend());
    }
    if (entity.getRsvpTimeStamp() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getRsvpTimeStamp());
    }
    if (entity.getGuestFirstName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getGuestFirstName());
    }
    if (entity.getGuestLastName() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getGuestLastName());
    }
    statement.bindLong(8, entity.getGroupId());
  }

  protected InsertGuestAccessAdapter(RoomDatabase database) {
    super(database);
  }
}
