/*
 * Room data access object for event_types, built from one database handle that it shares with an
 * insertion adapter and a reusable delete statement. insert and deleteAllEventTypes hand a
 * Callable to CoroutinesRoom, each wrapping its work in an explicit transaction, while updateData
 * passes a combined job to withTransaction. observeAll returns LiveData over the select ordered by
 * position.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import app.model.EventType;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class EventTypesDaoImpl implements EventTypesDao {

  public final RoomDatabase __db;

  public final EventTypeInsertionAdapter __insertionAdapterOfEventType;

  public final EventTypeDeleteStatement __preparedStmtOfDeleteAllEventTypes;

  public EventTypesDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventType = new EventTypeInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAllEventTypes = new EventTypeDeleteStatement(__db);
  }

  @Override
  public final Object insert(final List<EventType> eventTypes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The whole list commits only if setTransactionSuccessful is reached; an exception on any
        // row skips it, so endTransaction rolls back the entire batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventType.insert(eventTypes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public final Object deleteAllEventTypes(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it is returned for reuse even if the delete fails.
        SupportSQLiteStatement _stmt = EventTypesDaoImpl.this.__preparedStmtOfDeleteAllEventTypes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllEventTypes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object updateData(final List<EventType> eventTypes,
      final Continuation<? super Unit> $completion) {
    ListDelegateFunction transaction = new ListDelegateFunction(this, eventTypes, 0);
    // withTransaction runs the supplied function inside one transaction, so its steps commit or
    // roll back together.
    return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
  }

  @Override
  public final LiveData observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from event_types order by position", 0);
    // The LiveData re-runs the callable whenever event_types is invalidated; false means the read
    // is not wrapped in a transaction.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"event_types"}, false, new SubEventListCallable(this, _statement));
  }
}
