/*
 * Supplies Room with a reusable statement that empties the guest_filters table; it has no
 * placeholders, so callers bind nothing before executing it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllGuestFiltersStatement extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    final String _query = "delete from guest_filters";
    return _query;
  }

  protected DeleteAllGuestFiltersStatement(RoomDatabase database) {
    super(database);
  }
}
