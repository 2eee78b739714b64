package com.garroro.datalayer.db.dao;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class InsertGroupAccessListCallable implements Callable {
  public InsertGroupAccessListCallable(final GuestDao guestDao, final List items) {
    this.guestDao = guestDao;
    this.items = items;
  }

  public final GuestDao guestDao;

  public final List items;

  @Override
  public final Object call() throws Exception {
    // As with the other insert callables, setTransactionSuccessful() follows a normal return from insert() and endTransaction() always
    // runs.
    guestDao.database.beginTransaction();
    try {
      guestDao.groupAccessInsertAdapter.insert(items);
      guestDao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      guestDao.database.endTransaction();
    }
  }
}
