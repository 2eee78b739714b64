package com.garroro.datalayer.db.dao;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class InsertGuestsCallable implements Callable {
  public InsertGuestsCallable(final GuestDao guestDao, final List items) {
    this.guestDao = guestDao;
    this.items = items;
  }

  public final GuestDao guestDao;

  public final List items;

  @Override
  public final Object call() throws Exception {
    // setTransactionSuccessful() is reached only if insert() returns normally, and endTransaction() in the finally block runs either way.
    guestDao.database.beginTransaction();
    try {
      guestDao.guestInsertAdapter.insert(items);
      guestDao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      guestDao.database.endTransaction();
    }
  }
}
