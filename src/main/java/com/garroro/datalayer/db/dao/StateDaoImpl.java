/*
 * Writes and observes USState rows in the states table through Room. updateStates and deleteAll
 * each pass a Callable to CoroutinesRoom.execute, which suspends the caller until the Callable has
 * run. They use the insert adapter and the shared delete statement, both built on the
 * constructor's database. observeStates exposes the table as a Flow that StateQuery fills, and
 * updateData runs DaoSuspendAdapter inside withTransaction.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.model.USState;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the states table, with the same beginTransaction(), setTransactionSuccessful() and endTransaction() layout around each write as
 * CoAdminDaoImpl.
 */
public final class StateDaoImpl implements StatesDao {
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so unlike the co_admins adapter a key clash fails the write instead of
   * replacing the row.
   */
  public final StateInsertAdapter __insertAdapterOfUSState;

  public final StateDeleteAllStatement __deleteAllStatement;

  public StateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUSState = new StateInsertAdapter(__db);
    this.__deleteAllStatement = new StateDeleteAllStatement(__db);
  }

  @Override
  public Object updateStates(final List<USState> states, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All states go in through one insert() call. With INSERT OR ABORT a conflicting row throws,
          // db.setTransactionSuccessful() is skipped, and db.endTransaction() still runs.
          __insertAdapterOfUSState.insert((List) states);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing is bound; one executeUpdateDelete() empties states.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Handed back after db.endTransaction(), including when executeUpdateDelete() throws.
          __deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateData(final List<USState> states, final Continuation<? super Unit> $completion) {
    // The adapter gets this DAO, the list and 1. Whatever it does runs in the single transaction
    // that withTransaction opens, and that transaction commits only if the block finishes without
    // throwing.
    return RoomDatabaseKt.withTransaction(__db, new DaoSuspendAdapter(StateDaoImpl.this, states, 1),
        $completion);
  }

  @Override
  public Flow observeStates() {
    final String _sql = "select * from states order by position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs StateQuery whenever states is invalidated and emits rows ordered by
    // position; false keeps the read outside a transaction. StateQuery takes over the acquired
    // RoomSQLiteQuery.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"states"}, new StateQuery(StateDaoImpl.this, _statement));
  }
}
