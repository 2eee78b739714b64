/*
 * Implements ToastsDao on top of a RoomDatabase, using a shared insert adapter and two shared
 * delete statements that are created once per DAO. Each write goes through CoroutinesRoom.execute.
 * Inside it, the callable begins a transaction, runs its statement, marks it successful and ends
 * it in finally, so a thrown error rolls the work back. Reads return LiveData that the database's
 * invalidation tracker refreshes whenever the toasts table changes. updateData hands its work to a
 * suspend function that runs inside withTransaction.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.EventToast;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ToastDao_Impl implements ToastsDao {
    /**
     * This one database instance is shared by the adapters, the statements and every query here.
     */
    public final RoomDatabase database;
    /**
     * The adapter is built once and reused for every insertToasts call.
     */
    public final ToastInsertAdapter insertAdapter;
    public final ToastDeleteByEventStatement deleteByEventStatement;
    public final ToastDeleteAllStatement deleteAllStatement;

    public ToastDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ToastInsertAdapter(database);
        this.deleteByEventStatement = new ToastDeleteByEventStatement(database);
        this.deleteAllStatement = new ToastDeleteAllStatement(database);
    }

    @Override
    public final Object insertToasts(final List<EventToast> list, Continuation<? super Unit> continuation) {
        // The true tells Room this block needs a transaction when it picks where to run the
        // callable.
        return CoroutinesRoom.execute(
                this.database, true,
                new Callable<Unit>() {
                    @Override
                    public final Unit call() throws Exception {
                        ToastDao_Impl.this.database.beginTransaction();
                        try {
                            // The whole list goes in within one transaction, so either every toast
                            // is written or, if one bind throws, none is.
                            ToastDao_Impl.this.insertAdapter.insert(list);
                            // The transaction must be marked successful before endTransaction, or
                            // it is rolled back.
                            ToastDao_Impl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            ToastDao_Impl.this.database.endTransaction();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public final Object deleteAllToasts(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.database, true,
                new Callable<Unit>() {
                    @Override
                    public final Unit call() throws Exception {
                        // The shared statement is acquired before the transaction and released in
                        // finally after endTransaction, so it is always returned for reuse.
                        SupportSQLiteStatement statement = ToastDao_Impl.this.deleteAllStatement.acquire();
                        ToastDao_Impl.this.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            ToastDao_Impl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            ToastDao_Impl.this.database.endTransaction();
                            ToastDao_Impl.this.deleteAllStatement.release(statement);
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public final Object updateData(int eventId, List toasts, Continuation continuation) {
        // withTransaction runs the delegate, built from this DAO, the list and the event id, as
        // one transaction.
        return androidx.room.RoomDatabaseKt.withTransaction(
                this.database,
                new DelegatingSuspendFunction(this, toasts, eventId, 1),
                continuation
        );
    }

    @Override
    public final LiveData getToasts(int eventId) {
        // Rows are sorted by time descending, so the newest toast comes first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from toasts where event_id=? order by time desc",
                1);
        // The event id fills the single placeholder, which is at index 1.
        statement.bindLong(1, eventId);

        // The tracker watches the "toasts" table and re-runs the query callable each time that
        // table changes. The false marks the query as not needing a transaction.
        return this.database.getInvalidationTracker().createLiveData(
                new String[]{"toasts"},
                false,
                new CommentListQuery(this, statement)
        );
    }

    @Override
    public final LiveData observeToast(int toastId) {
        // This matches a single toast by its primary key id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from toasts where id=?",
                1);
        statement.bindLong(1, toastId);

        return this.database.getInvalidationTracker().createLiveData(
                new String[]{"toasts"},
                false,
                new CommentQuery(this, statement)
        );
    }

    public final Object deleteById(final int eventId, Continuation<? super Unit> continuation) {
        // This removes every toast whose event_id equals the argument, not a toast with that id.
        return CoroutinesRoom.execute(
                this.database, true,
                new Callable<Unit>() {
                    @Override
                    public final Unit call() throws Exception {
                        SupportSQLiteStatement statement = ToastDao_Impl.this.deleteByEventStatement.acquire();
                        // The shared statement keeps its binding, so the id is bound again on
                        // every acquire.
                        statement.bindLong(1, eventId);
                        ToastDao_Impl.this.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            ToastDao_Impl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            ToastDao_Impl.this.database.endTransaction();
                            ToastDao_Impl.this.deleteByEventStatement.release(statement);
                        }
                    }
                },
                continuation
        );
    }
}
