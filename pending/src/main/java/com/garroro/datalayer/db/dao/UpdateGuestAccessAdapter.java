package com.garroro.datalayer.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.GuestAccess;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateGuestAccessAdapter extends EntityDeletionOrUpdateAdapter<GuestAccess> {
  @Override
  public final String createQuery() {
    // The row is found by its current id, so setting id leaves it unchanged. If no row has that
    // id, nothing is updated.
    return "UPDATE OR ABORT `guest_access` SET `id` = ?,`guest_id` = ?,`sub_event_id` = ?,`attend` = ?,`rsvp_ts` = ?,`guest_fn` = ?,`guest_ln` = ?,`group_id` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final GuestAccess entity) {
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.guestId);
    statement.bindLong(3, entity.subEventId);
    if (entity.attend == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.attend);
    }
    if (entity.rsvpTimeStamp == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.rsvpTimeStamp);
    }
    if (entity.guestFirstName == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.guestFirstName);
    }
    if (entity.guestLastName == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.guestLastName);
    }
    statement.bindLong(8, entity.groupId);
    // Index 9 feeds the WHERE clause and repeats the id bound at index 1.
    statement.bindLong(9, entity.id);
  }

  protected UpdateGuestAccessAdapter() {
    super(null);
  }
}
