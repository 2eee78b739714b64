package com.garroro.datalayer.db.dao;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class InsertGuestAccessListCallable implements Callable {
  public InsertGuestAccessListCallable(final GuestDao guestDao, final List items) {
    this.guestDao = guestDao;
    this.items = items;
  }

  public final GuestDao guestDao;

  public final List items;

  @Override
  public final Object call() throws Exception {
    // setTransactionSuccessful() runs only after insert() returns without throwing, and endTransaction() runs in the finally block on every
    // path.
    guestDao.database.beginTransaction();
    try {
      guestDao.guestAccessInsertAdapter.insert(items);
      guestDao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      guestDao.database.endTransaction();
    }
  }
}
