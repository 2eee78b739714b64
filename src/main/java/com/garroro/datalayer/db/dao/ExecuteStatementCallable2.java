/*
 * Runs the dao's shared statement, with no bound arguments, inside a transaction and returns Unit,
 * committing only if execute() completes. The statement is released after the transaction ends, so
 * it can be reused.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteStatementCallable2 implements Callable<Unit> {
  public final GuestDao dao;

  public ExecuteStatementCallable2(GuestDao dao) {
    this.dao = dao;
  }

  public Unit call() throws Exception {
    final SharedSQLiteStatement _stmt = this.dao.sharedStatement;
    final SupportSQLiteStatement _stmtTotal = _stmt.acquire();
    this.dao.database.beginTransaction();
    try {
      _stmtTotal.execute();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
      _stmt.release(_stmtTotal);
    }
  }
}
