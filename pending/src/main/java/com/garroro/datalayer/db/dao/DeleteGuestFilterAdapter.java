package com.garroro.datalayer.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.GuestFilter;

public final class DeleteGuestFilterAdapter extends EntityDeletionOrUpdateAdapter<GuestFilter> {
  @Override
  public final String createQuery() {
    // All three fields must match. A null filter or title binds NULL, which equals nothing, so no
    // row is deleted.
    return "DELETE FROM `guest_filters` WHERE `filter` = ? AND `title` = ? AND `num` = ?";
  }

  @Override
  public final void bind(final r1.f_2 statement, final GuestFilter entity) {
    if (entity.filter == null) {
      statement.e0(1);
    } else {
      statement.l(1, entity.filter);
    }
    if (entity.title == null) {
      statement.e0(2);
    } else {
      statement.l(2, entity.title);
    }
    statement.H(3, entity.num);
  }

  protected DeleteGuestFilterAdapter() {
    super(null);
  }
}
