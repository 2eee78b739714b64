/*
 * Implements StoriesDao over Room by pairing each method with a prepared adapter, shared statement
 * or query and running it, either as a Callable passed to CoroutinesRoom.execute or as a block
 * passed to RoomDatabaseKt.withTransaction. The adapters and shared statements are built once in
 * the constructor and reached from the standalone callable classes through this DAO's public
 * fields. Reads bind their arguments into a pooled RoomSQLiteQuery; MaxPositionCallable and
 * StoryListCallable close and release it after one run, and the observe methods wrap theirs in
 * LiveData that the invalidation tracker refreshes when the stories table changes.
 */
package com.garroro.datalayer.db.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import app.model.Story;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Story table access. Every write runs between database.beginTransaction() and database.setTransactionSuccessful(), with database.endTransaction() in
 * a finally block, so setTransactionSuccessful() is skipped when the statement throws while endTransaction() still runs.
 */
public final class StoryDaoImpl implements StoriesDao {
    /**
     * Read directly by DeleteStoryCallable, InsertStoriesCallable, InsertStoryCallable,
     * MaxPositionCallable and StoryListCallable to open transactions and cursors.
     */
    public final RoomDatabase database;

    /**
     * INSERT OR REPLACE adapter; only insertStory uses it, so a single insert overwrites a row
     * with the same id while insertStories fails on a clashing id.
     */
    public final StoryUpsertAdapter upsertAdapter;

    public final StoryInsertAdapter insertAdapter;

    public final StoryDeleteAdapter deleteAdapter;

    public final StoryUpdateAdapter updateAdapter;

    public final UpdatePositionStatement updatePositionStatement;

    public final DeleteByEventStatement deleteByEventStatement;

    public final StoryDeleteAllStatement deleteAllStatement;

    /**
     * Builds each adapter and shared statement once on the given database, so every call of a
     * method reuses the same object.
     */
    public StoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new StoryUpsertAdapter(database);
        this.insertAdapter = new StoryInsertAdapter(database);
        this.deleteAdapter = new StoryDeleteAdapter(database);
        this.updateAdapter = new StoryUpdateAdapter(database);
        this.updatePositionStatement = new UpdatePositionStatement(database);
        this.deleteByEventStatement = new DeleteByEventStatement(database);
        this.deleteAllStatement = new StoryDeleteAllStatement(database);
    }

    @Override
    public final Object insertStories(final List<Story> stories,
            final Continuation<? super Unit> $completion) {
        // true is Room's in-transaction flag; with the callable's own transaction, one failing row
        // rolls back every row of the list.
        return CoroutinesRoom.execute(database, true,
                new InsertStoriesCallable(this, stories), $completion);
    }

    @Override
    public final Object deleteAllStories(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The statement is taken before beginTransaction() and handed back to
                        // deleteAllStatement.release() in the finally block, after endTransaction(), even when the
                        // delete throws.
                        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                        database.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deleteAllStatement.release(_stmt);
                        }
                    }
                }, $completion);
    }

    @Override
    public final Object updateData(final List stories, final int eventId,
            final Continuation $completion) {
        // The list and event id go to SuspendDualInvoker, which withTransaction runs as one
        // suspending transaction, so whatever that block writes commits or rolls back together.
        return RoomDatabaseKt.withTransaction(database, new SuspendDualInvoker(this, stories, eventId), $completion);
    }

    @Override
    public final LiveData observeStories(final int eventId) {
        // Rows come back in ascending position order.
        final String _sql = "select * from stories where event_id=? order by position";
        final int _p1 = 1;
        // Pools a query sized for one argument; _p1+0 is the placeholder count, here 1, which
        // bindLong then fills at index 1 with eventId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _p1+0);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Observing the "stories" table makes the LiveData re-query through CoverSlidesQuery
        // whenever that table is written; false means the query is not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"stories"}, false, new CoverSlidesQuery(this, _statement));
    }

    @Override
    public final Object movePosition(final int eventId, final int fromStartPosition,
            final int fromEndPosition, final int step, final Continuation<? super Unit> $completion) {
        // All four arguments go to SuspendQueryInvoker, which withTransaction runs as one
        // suspending transaction.
        return RoomDatabaseKt.withTransaction(database, new SuspendQueryInvoker(this, eventId, fromStartPosition, fromEndPosition, step), $completion);
    }

    @Override
    public final Object updateStory(final Story story, final Continuation<? super Unit> $completion) {
        // Updates by id through StoryUpdateAdapter; a story whose id has no row changes nothing
        // rather than throwing.
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            updateAdapter.handle(story);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, $completion);
    }

    @Override
    public final Object insertStory(final Story story, final Continuation<? super Long> $completion) {
        // Goes through upsertAdapter, so an existing row with the same id is replaced; the Long is
        // the row id from insertAndReturnId.
        return CoroutinesRoom.execute(database, true,
                new InsertStoryCallable(this, story), $completion);
    }

    @Override
    public final Object deleteStory(final Story story, final Continuation<? super Unit> $completion) {
        // Only the story's id is used to find the row; its other fields are ignored.
        return CoroutinesRoom.execute(database, true,
                new DeleteStoryCallable(this, story), $completion);
    }

    // Resolves to the highest position among the event's stories, or null when there are none.
    @Override
    public final Object countStories(final int eventId, final Continuation<? super Integer> $completion) {
        final String _sql = "select max(position) from stories where event_id=?";
        final int _p1 = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _p1+0);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // false runs the read outside a transaction, and the CancellationSignal lets Room cancel
        // the query with the coroutine. For stories at positions 0, 1 and 4 the result is 4.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new MaxPositionCallable(this, _statement), $completion);
    }

    @Override
    public final LiveData observeStory(final int id) {
        final String _sql = "select * from stories where id=?";
        final int _p1 = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _p1+0);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Same LiveData pattern as observeStories, but for the single row with this id, read
        // through CoverSlideQuery.
        return database.getInvalidationTracker().createLiveData(new String[]{"stories"}, false, new CoverSlideQuery(this, _statement));
    }

    @Override
    public final Object updatePosition(final int id, final int position,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Binds in the placeholder order of the shared SQL: position at index 1,
                        // id at index 2; swapping them would write the id into position.
                        final SupportSQLiteStatement _stmt = updatePositionStatement.acquire();
                        int _argIndex = 1;
                        _stmt.bindLong(_argIndex, position);
                        _argIndex = 2;
                        _stmt.bindLong(_argIndex, id);
                        database.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            updatePositionStatement.release(_stmt);
                        }
                    }
                }, $completion);
    }

    public final Object deleteByEvent(final int eventId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Removes every story of eventId in one statement; an event with no
                        // stories deletes nothing and still commits.
                        final SupportSQLiteStatement _stmt = deleteByEventStatement.acquire();
                        int _argIndex = 1;
                        _stmt.bindLong(_argIndex, eventId);
                        database.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deleteByEventStatement.release(_stmt);
                        }
                    }
                }, $completion);
    }

    public final Object getStoriesInRange(final int eventId, final int minPosition,
            final int maxPosition, final Continuation<? super List<Story>> $completion) {
        // between is inclusive at both ends: minPosition 2 and maxPosition 4 return positions 2, 3
        // and 4, and minPosition above maxPosition matches nothing. There is no order by, so list
        // order is whatever SQLite yields.
        final String _sql = "select * from stories where position between ? and ? and event_id=?";
        final int _p1 = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _p1+0);
        int _argIndex = 1;
        // Indexes follow placeholder order, min, max, then eventId, which is not the parameter
        // order.
        _statement.bindLong(_argIndex, minPosition);
        _argIndex = 2;
        _statement.bindLong(_argIndex, maxPosition);
        _argIndex = 3;
        _statement.bindLong(_argIndex, eventId);
        // StoryListCallable closes the cursor and releases this query after its single run.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new StoryListCallable(this, _statement), $completion);
    }
}
