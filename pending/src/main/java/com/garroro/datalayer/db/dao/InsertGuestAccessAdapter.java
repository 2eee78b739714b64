package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;

import app.model.GuestAccess;

public final class InsertGuestAccessAdapter extends EntityInsertionAdapter<GuestAccess> {
  @Override
  public final String createQuery() {
    // nullif stores an id of 0 as NULL, and any other id, such as 7, is inserted unchanged. OR
    // ABORT fails on a clashing row instead of replacing it.
    return "INSERT OR ABORT INTO `guest_access` (`id`,`guest_id`,`sub_event_id`,`attend`,`rsvp_ts`,`guest_fn`,`guest_ln`,`group_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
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
  }

  protected InsertGuestAccessAdapter() {
    super(null);
  }
}
