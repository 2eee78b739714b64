/*
 * Implements the guest book store over a Room database. Writes go through CoroutinesRoom.execute
 * with Callables that each wrap their work in one transaction, and reads are exposed as LiveData
 * that re-queries whenever the guest_books table changes. The insert and delete adapters and the
 * two shared statements are built once in the constructor and reused by every call, so their SQL
 * is compiled once per DAO rather than once per operation. Statements taken with acquire are
 * handed back with release in a finally block, after the transaction ends.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.lifecycle.LiveData;

import app.model.GuestBook;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class GuestBookDao_Impl implements GuestBooksDao {

    public final RoomDatabase db;
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;
    public final DeleteByEventStatement deleteByEventStatement;
    public final DeleteAllStatement deleteAllStatement;

    /**
     * Every helper is bound to the same database passed in here, which is also what each Callable
     * reaches through dao.db.
     */
    public GuestBookDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new InsertAdapter(__db);
        this.deleteAdapter = new DeleteAdapter(__db);
        this.deleteByEventStatement = new DeleteByEventStatement(__db);
        this.deleteAllStatement = new DeleteAllStatement(__db);
    }

    /**
     * Turns a GuestBook into one row of the upsert statement; OR REPLACE means a row whose id
     * already exists is overwritten instead of failing.
     */
    public static final class InsertAdapter extends EntityInsertionAdapter {
        protected InsertAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `guest_books` (`id`,`event_id`,`text`,`time`,`guest_id`,`guest_name`,`guest_pic`,`url`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(final SupportSQLiteStatement statement, final Object item) {
            final GuestBook entity = (GuestBook) item;
            // Placeholder indices follow the column list in createQuery: id is 1 and thumbnail is
            // 9, so reordering either side misbinds every later value.
            statement.bindLong(1, (long) entity.getId());
            statement.bindLong(2, (long) entity.getEventId());
            // Nullable fields are bound as SQL NULL explicitly, since bindString and bindLong
            // expect an actual value.
            if (entity.getText() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.getText());
            }
            statement.bindLong(4, entity.getTime());
            if (entity.getGuestId() == null) {
                statement.bindNull(5);
            } else {
                // guest_id is a boxed Integer; its value is widened to long for binding.
                statement.bindLong(5, entity.getGuestId().intValue());
            }
            if (entity.getGuestName() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.getGuestName());
            }
            if (entity.getGuestPic() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entity.getGuestPic());
            }
            if (entity.getUrl() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entity.getUrl());
            }
            if (entity.getThumbnail() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, entity.getThumbnail());
            }
        }
    }

    /**
     * Only the id is bound, so deletion matches on primary key and the other GuestBook fields are
     * ignored.
     */
    public static final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
        protected DeleteAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `guest_books` WHERE `id` = ?";
        }

        @Override
        public final void bind(final SupportSQLiteStatement statement, final Object item) {
            statement.bindLong(1, (long) ((GuestBook) item).getId());
        }
    }

    /**
     * One compiled statement shared by callers; its single placeholder is bound with the event id
     * before each run.
     */
    public static final class DeleteByEventStatement extends SharedSQLiteStatement {
        protected DeleteByEventStatement(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "delete from guest_books where event_id=?";
        }
    }

    public static final class DeleteAllStatement extends SharedSQLiteStatement {
        protected DeleteAllStatement(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "delete from guest_books";
        }
    }

    @Override
    public Object insertGuestBooks(final List<GuestBook> guestBooks,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new InsertAllCallable(this, guestBooks), continuation);
    }

    /**
     * Inserts the whole list in one transaction: if any row throws, endTransaction runs without
     * setTransactionSuccessful and every row from this call is rolled back. An empty list commits
     * a transaction that writes nothing.
     */
    public static final class InsertAllCallable implements Callable {
        public final GuestBookDao_Impl dao;
        public final List guestBooks;

        public InsertAllCallable(final GuestBookDao_Impl dao, final List guestBooks) {
            this.dao = dao;
            this.guestBooks = guestBooks;
        }

        @Override
        public final Object call() throws Exception {
            final RoomDatabase database = this.dao.db;
            database.beginTransaction();
            try {
                this.dao.insertAdapter.insert((List) this.guestBooks);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }
    }

    @Override
    public Object deleteAllGuestBooks(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The statement is acquired before the transaction opens and released after it
                // ends, so the shared slot is returned even when executeUpdateDelete throws.
                SharedSQLiteStatement sharedSQLiteStatement = deleteAllStatement;
                final SupportSQLiteStatement sqliteStatement = sharedSQLiteStatement.acquire();
                final RoomDatabase database = db;
                database.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    sharedSQLiteStatement.release(sqliteStatement);
                }
            }
        }, continuation);
    }

    /**
     * The list and event id are handed to the invoker, whose work runs inside one withTransaction
     * block, so everything it does commits or rolls back together.
     */
    @Override
    public Object updateData(final List guestBooks, final int eventId,
            final Continuation continuation) {
        // the last argument selects the action inside the shared invoker class
        return RoomDatabaseKt.withTransaction(this.db, new SwitchingInvoker(this, guestBooks, eventId, 0),
                continuation);
    }

    @Override
    public LiveData observeGuestBooks(final int eventId) {
        // Newest entries come first, since rows are ordered by time descending.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from guest_books where event_id=? order by time desc",
                1);
        sql.bindLong(1, (long) eventId);
        // Room re-runs the Callable each time the guest_books table is invalidated; the bound
        // query lives on inside it and is released when that Callable is finalized, not here.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"guest_books"}, false,
                new GuestBookListCallable(this, sql));
    }

    @Override
    public LiveData observeGuestBook(final int id) {
        // Queries by primary key, so at most one row matches; it is observed on the same table as
        // the list, so any change to guest_books triggers a re-query.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from guest_books where id=?", 1);
        sql.bindLong(1, (long) id);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"guest_books"}, false,
                new GuestCommentQuery(this, sql));
    }

    @Override
    public Object deleteGuestBook(final GuestBook guestBook,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new DeleteCallable(this, guestBook), continuation);
    }

    /**
     * handle deletes by id through the delete adapter; a guest book with no matching row changes
     * nothing and still commits.
     */
    public static final class DeleteCallable implements Callable {
        public final GuestBookDao_Impl dao;
        public final GuestBook guestBook;

        public DeleteCallable(final GuestBookDao_Impl dao, final GuestBook guestBook) {
            this.dao = dao;
            this.guestBook = guestBook;
        }

        @Override
        public final Object call() throws Exception {
            final RoomDatabase database = this.dao.db;
            database.beginTransaction();
            try {
                this.dao.deleteAdapter.handle(this.guestBook);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Removes every guest book of one event; the statement is bound inside the Callable, so
     * eventId is held as a plain int copy from the moment this is called.
     */
    public Object deleteByEvent(final int eventId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new DeleteByEventCallable(this, eventId), continuation);
    }

    public static final class DeleteByEventCallable implements Callable {

        public final GuestBookDao_Impl dao;
        public final int eventId;

        public DeleteByEventCallable(final GuestBookDao_Impl dao, final int eventId) {
            this.dao = dao;
            this.eventId = eventId;
        }

        @Override
        public final Object call() throws Exception {
            SharedSQLiteStatement sharedSQLiteStatement = dao.deleteByEventStatement;
            final SupportSQLiteStatement sqliteStatement = sharedSQLiteStatement.acquire();
            // Bound before beginTransaction; release in the finally block returns the statement
            // even if the delete fails.
            sqliteStatement.bindLong(1, (long) eventId);
            final RoomDatabase database = dao.db;
            database.beginTransaction();
            try {
                sqliteStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                sharedSQLiteStatement.release(sqliteStatement);
            }
        }
    }

}
