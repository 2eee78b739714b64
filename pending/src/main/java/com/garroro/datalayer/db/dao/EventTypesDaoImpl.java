package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import app.model.EventType;

/**
 * Room data access for the event_types table. Every insert and delete runs inside a transaction.
 */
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
      final Continuation<? super u8.o_2> $completion) {
    // With INSERT OR ABORT, one duplicate id throws before the success mark is set, so the whole
    // list rolls back.
    return androidx.room.b_2.d(this.__db, new Callable<u8.o_2>() {
      @Override
      public u8.o_2 call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventType.insert(eventTypes);
          __db.setTransactionSuccessful();
          return u8.o_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every event type. The shared statement is handed back in finally even if the delete
   * throws.
   */
  public final Object deleteAllEventTypes(final Continuation<? super u8.o_2> $completion) {
    return androidx.room.b_2.d(this.__db, new Callable<u8.o_2>() {
      @Override
      public u8.o_2 call() {
        r1.f_2 _stmt = EventTypesDaoImpl.this.__preparedStmtOfDeleteAllEventTypes.acquire();
        __db.beginTransaction();
        try {
          _stmt.q();
          __db.setTransactionSuccessful();
          return u8.o_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllEventTypes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object updateData(final List<EventType> eventTypes,
      final Continuation<? super u8.o_2> $completion) {
    // Whatever the delegate does commits as one unit through withTransaction.
    ListDelegateFunction transaction = new ListDelegateFunction(this, eventTypes, 0);
    return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
  }

  @Override
  public final androidx.room.t_2 observeAll() {
    // The query takes no parameters, and rows come back ordered by position.
    final androidx.room.s_2 _statement = androidx.room.s_2.e(0, "select * from event_types order by position");
    return this.__db.e.b(new String[]{"event_types"}, false, new SubEventListCallable(this, _statement));
  }
}
