package com.garroro.datalayer.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.model.Notification2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each statement object is built once in the constructor against the same RoomDatabase and reused
 * by every call on this instance.
 */
public final class NotificationDaoImpl implements NotificationsDao {

    public final RoomDatabase database;

    public final NotificationInsertAdapter insertAdapter;
    public final NotificationDeleteAllStatement deleteAllStatement;
    public final NotificationDeleteByIdStatement deleteByIdStatement;

    public NotificationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new NotificationInsertAdapter(roomDatabase);
        this.deleteAllStatement = new NotificationDeleteAllStatement(roomDatabase);
        this.deleteByIdStatement = new NotificationDeleteByIdStatement(roomDatabase);
    }

    @Override
    public final Object deleteAll(Continuation<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                NotificationDaoImpl notificationDaoImpl = NotificationDaoImpl.this;
                r1.f_2 statement = notificationDaoImpl.deleteAllStatement.a();
                RoomDatabase roomDatabase = notificationDaoImpl.database;
                roomDatabase.c();
                try {
                    statement.q();
                    roomDatabase.p();
                    return u8.o_2.a;
                } finally {
                    roomDatabase.l();
                    notificationDaoImpl.deleteAllStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(final int id, Continuation<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                NotificationDaoImpl notificationDaoImpl = NotificationDaoImpl.this;
                r1.f_2 statement = notificationDaoImpl.deleteByIdStatement.a();
                // The id fills the single ? in "delete from notifications where id=?" before c()
                // runs. An id with no matching row deletes nothing; SQL does not treat that as an
                // error.
                statement.H(1, id);
                RoomDatabase roomDatabase = notificationDaoImpl.database;
                roomDatabase.c();
                try {
                    statement.q();
                    roomDatabase.p();
                    return u8.o_2.a;
                } finally {
                    roomDatabase.l();
                    notificationDaoImpl.deleteByIdStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final List<Notification2> list, Continuation<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                NotificationDaoImpl notificationDaoImpl = NotificationDaoImpl.this;
                RoomDatabase roomDatabase = notificationDaoImpl.database;
                roomDatabase.c();
                try {
                    // The adapter's SQL is INSERT OR REPLACE, so an item whose id already exists
                    // replaces that row rather than failing.
                    notificationDaoImpl.insertAdapter.f((List) list);
                    roomDatabase.p();
                    return u8.o_2.a;
                } finally {
                    roomDatabase.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateItems(List<Notification2> list, Continuation<? super u8.o_2> continuation) {
        return RoomDatabaseKt.a(this.database, new ListDelegateFunction(this, list, 1), continuation);
    }

    @Override
    public final Object count2(Continuation<? super Integer> continuation) {
        // In SQL, count(*) always yields exactly one non-null row, so an empty table gives 0. The
        // null return only covers a cursor with no row or a NULL value.
        final androidx.room.s_2 query = androidx.room.s_2.e(0, "select count(*) from notifications");
        return androidx.room.b_2.c(this.database, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = androidx.core.view.y0_2.i(NotificationDaoImpl.this.database, query, false);
                try {
                    Integer count = null;
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            count = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return count;
                } finally {
                    cursor.close();
                    // This query is built per call, so it is released right after its single use.
                    // The reader callables instead keep theirs until finalize().
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final androidx.room.t_2 observeAll() {
        // Rows come newest first by c_time, which the insert adapter fills from createTime.
        return this.database.e.b(new String[]{"notifications"}, false, new GuestActionListQuery(this, androidx.room.s_2.e(0, "select * from notifications order by c_time desc")));
    }
}
