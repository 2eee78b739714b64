package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.model.USState;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the states table, with the same c(), p() and l() layout around each write as
 * CoAdminDaoImpl.
 */
public final class StateDaoImpl implements StatesDao {
  public final RoomDatabase __db;

  public final StateInsertAdapter __insertAdapterOfUSState;

  public final StateDeleteAllStatement __deleteAllStatement;

  public StateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUSState = new StateInsertAdapter(__db);
    this.__deleteAllStatement = new StateDeleteAllStatement(__db);
  }

  @Override
  public Object insertAll(final List<USState> states, final kotlin.coroutines.c_2<? super u8.o_2> $completion) {
    return androidx.room.b_2.d(__db, new Callable<u8.o_2>() {
      @Override
      public u8.o_2 call() throws Exception {
        __db.c();
        try {
          // All states go in through one f() call. With INSERT OR ABORT a conflicting row throws,
          // db.p() is skipped, and db.l() still runs.
          __insertAdapterOfUSState.f((List) states);
          __db.p();
          return u8.o_2.a;
        } finally {
          __db.l();
        }
      }
    }, $completion);
  }

  public Object deleteAll(final kotlin.coroutines.c_2<? super u8.o_2> $completion) {
    return androidx.room.b_2.d(__db, new Callable<u8.o_2>() {
      @Override
      public u8.o_2 call() throws Exception {
        final r1.f_2 _stmt = __deleteAllStatement.a();
        __db.c();
        try {
          _stmt.q();
          __db.p();
          return u8.o_2.a;
        } finally {
          __db.l();
          // Handed back after db.l(), including when q() throws.
          __deleteAllStatement.c(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceAll(final List<USState> states, final kotlin.coroutines.c_2<? super u8.o_2> $completion) {
    return RoomDatabaseKt.a(__db, new RoomSuspendAdapter(StateDaoImpl.this, states, 1),
        $completion);
  }

  @Override
  public kotlinx.coroutines.flow.f_2 observeStates() {
    // Rows come out ordered by position, the column StateInsertAdapter binds third.
    final String _sql = "select * from states order by position";
    final androidx.room.s_2 _statement = androidx.room.s_2.e(0, _sql);
    return androidx.room.b_2.a(__db, new String[] {"states"}, new StateQuery(StateDaoImpl.this, _statement));
  }
}
