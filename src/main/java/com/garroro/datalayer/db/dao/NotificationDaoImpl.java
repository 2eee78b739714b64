/*
 * Implements NotificationsDao over the notifications table of a Room database. deleteAll,
 * deleteById and insert each hand CoroutinesRoom.execute a Callable that wraps its write in
 * beginTransaction, setTransactionSuccessful and endTransaction. count2 reads without a
 * transaction. updateItems defers to RoomDatabaseKt.withTransaction, and observeAll returns
 * LiveData that the invalidation tracker refreshes when the table changes. The adapter and both
 * shared statements are built once in the constructor against the same database and reused by
 * every call.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.model.Notification2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class NotificationDaoImpl implements NotificationsDao {

    /**
     * Every query and statement in this class runs against this one database.
     */
    public final RoomDatabase database;

    public final NotificationInsertAdapter insertAdapter;
    /**
     * Each shared statement is taken with acquire() and handed back with release() inside one
     * call() only, so each use must pair the two.
     */
    public final NotificationDeleteAllStatement deleteAllStatement;
    public final NotificationDeleteByIdStatement deleteByIdStatement;

    public NotificationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new NotificationInsertAdapter(roomDatabase);
        this.deleteAllStatement = new NotificationDeleteAllStatement(roomDatabase);
        this.deleteByIdStatement = new NotificationDeleteByIdStatement(roomDatabase);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // The true argument marks the work as a transaction for CoroutinesRoom. The Callable still
        // opens its own transaction around the delete.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                NotificationDaoImpl notificationDaoImpl = NotificationDaoImpl.this;
                // Acquired before the transaction starts and released in the finally after
                // endTransaction(), whether or not the delete throws.
                SupportSQLiteStatement statement = notificationDaoImpl.deleteAllStatement.acquire();
                RoomDatabase roomDatabase = notificationDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only if the delete returns. Otherwise endTransaction() rolls it
                    // back.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    notificationDaoImpl.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                NotificationDaoImpl notificationDaoImpl = NotificationDaoImpl.this;
                SupportSQLiteStatement statement = notificationDaoImpl.deleteByIdStatement.acquire();
                // The id fills the single ? in "delete from notifications where id=?" before beginTransaction()
                // runs. An id with no matching row deletes nothing; SQL does not treat that as an
                // error.
                statement.bindLong(1, id);
                RoomDatabase roomDatabase = notificationDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    notificationDaoImpl.deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final List<Notification2> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                NotificationDaoImpl notificationDaoImpl = NotificationDaoImpl.this;
                RoomDatabase roomDatabase = notificationDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // All rows go in under one transaction. If any row fails,
                    // setTransactionSuccessful() is skipped and endTransaction() rolls back the
                    // rows already written. The adapter's INSERT OR REPLACE means an incoming id
                    // that already exists replaces the old row.
                    notificationDaoImpl.insertAdapter.insert((List) list);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateItems(List<Notification2> list, Continuation<? super Unit> continuation) {
        // withTransaction runs the ListDelegateFunction, built from this dao and the list, inside
        // a single transaction.
        return RoomDatabaseKt.withTransaction(this.database, new ListDelegateFunction(this, list, 1), continuation);
    }

    @Override
    public final Object count2(Continuation<? super Integer> continuation) {
        // Takes no bind arguments. It is released in the finally below, so each count2 call
        // acquires a fresh query and uses it once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from notifications", 0);
        // The false argument runs the read outside a transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(NotificationDaoImpl.this.database, query, false, null);
                try {
                    Integer count = null;
                    // count(*) yields one row even on an empty table, so an empty table returns 0.
                    // null comes back only if the cursor has no row or the value is NULL.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            count = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return count;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData observeAll() {
        // The LiveData reruns GuestActionListQuery whenever the tracker reports that notifications
        // changed. The query lists the newest c_time first.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"notifications"}, false, new GuestActionListQuery(this, RoomSQLiteQuery.acquire("select * from notifications order by c_time desc", 0)));
    }
}
