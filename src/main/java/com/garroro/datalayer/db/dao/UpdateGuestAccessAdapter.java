/*
 * Updates guest_access rows from GuestAccess objects. Room's update adapter prepares the statement
 * from createQuery and calls bind for each entity, matching the row by its id.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.GuestAccess;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateGuestAccessAdapter extends EntityDeletionOrUpdateAdapter<GuestAccess> {
  @Override
  public final String createQuery() {
    // All eight columns are rewritten, including id itself, and the WHERE clause uses a ninth
    // placeholder. OR ABORT makes a constraint conflict fail the statement, and an entity whose id
    // matches no row updates nothing.
    return "UPDATE OR ABORT `guest_access` SET `id` = ?,`guest_id` = ?,`sub_event_id` = ?,`attend` = ?,`rsvp_ts` = ?,`guest_fn` = ?,`guest_ln` = ?,`group_id` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final GuestAccess entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getGuestId());
    statement.bindLong(3, entity.getSubEventId());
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
    // The id is bound twice, both times from getId(): index 1 sets the column and index 9 selects
    // the row, so the key never changes through this adapter. For example, id 12 gives SET id = 12
    // … WHERE id = 12.
    statement.bindLong(9, entity.getId());
  }

  protected UpdateGuestAccessAdapter(RoomDatabase database) {
    super(database);
  }
}
