package com.garroro.datalayer.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertGuestsCallable implements Callable {
  public InsertGuestsCallable(final GuestDao guestDao, final List items) {
    this.guestDao = guestDao;
    this.items = items;
  }

  public final GuestDao guestDao;

  public final List items;

  @Override
  public final Object call() throws Exception {
    // p() is reached only if f() returns normally, and l() in the finally block runs either way.
    guestDao.database.c();
    try {
      guestDao.guestInsertAdapter.f(items);
      guestDao.database.p();
      return u8.o_2.a;
    } finally {
      guestDao.database.l();
    }
  }
}
