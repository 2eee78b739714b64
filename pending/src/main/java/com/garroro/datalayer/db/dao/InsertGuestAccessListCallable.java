package com.garroro.datalayer.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertGuestAccessListCallable implements Callable {
  public InsertGuestAccessListCallable(final GuestDao guestDao, final List items) {
    this.guestDao = guestDao;
    this.items = items;
  }

  public final GuestDao guestDao;

  public final List items;

  @Override
  public final Object call() throws Exception {
    // p() runs only after f() returns without throwing, and l() runs in the finally block on every
    // path.
    guestDao.database.c();
    try {
      guestDao.guestAccessInsertAdapter.f(items);
      guestDao.database.p();
      return u8.o_2.a;
    } finally {
      guestDao.database.l();
    }
  }
}
