package com.garroro.datalayer.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertGroupAccessListCallable implements Callable {
  public InsertGroupAccessListCallable(final GuestDao guestDao, final List items) {
    this.guestDao = guestDao;
    this.items = items;
  }

  public final GuestDao guestDao;

  public final List items;

  @Override
  public final Object call() throws Exception {
    // As with the other insert callables, p() follows a normal return from f() and l() always
    // runs.
    guestDao.database.c();
    try {
      guestDao.groupAccessInsertAdapter.f(items);
      guestDao.database.p();
      return u8.o_2.a;
    } finally {
      guestDao.database.l();
    }
  }
}
