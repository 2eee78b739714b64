package com.garroro.datalayer.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.GuestAccess;

public final class UpdateGuestAccessAdapter extends EntityDeletionOrUpdateAdapter<GuestAccess> {
  @Override
  public final String createQuery() {
    // The row is found by its current id, so setting id leaves it unchanged. If no row has that
    // id, nothing is updated.
    return "UPDATE OR ABORT `guest_access` SET `id` = ?,`guest_id` = ?,`sub_event_id` = ?,`attend` = ?,`rsvp_ts` = ?,`guest_fn` = ?,`guest_ln` = ?,`group_id` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final r1.f_2 statement, final GuestAccess entity) {
    statement.H(1, entity.id);
    statement.H(2, entity.guestId);
    statement.H(3, entity.subEventId);
    if (entity.attend == null) {
      statement.e0(4);
    } else {
      statement.l(4, entity.attend);
    }
    if (entity.rsvpTimeStamp == null) {
      statement.e0(5);
    } else {
      statement.H(5, entity.rsvpTimeStamp);
    }
    if (entity.guestFirstName == null) {
      statement.e0(6);
    } else {
      statement.l(6, entity.guestFirstName);
    }
    if (entity.guestLastName == null) {
      statement.e0(7);
    } else {
      statement.l(7, entity.guestLastName);
    }
    statement.H(8, entity.groupId);
    // Index 9 feeds the WHERE clause and repeats the id bound at index 1.
    statement.H(9, entity.id);
  }

  protected UpdateGuestAccessAdapter() {
    super(null);
  }
}
