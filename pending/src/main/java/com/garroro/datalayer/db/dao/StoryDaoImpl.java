package com.garroro.datalayer.db.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.b_2;
import androidx.room.s_2;
import androidx.room.t_2;

import kotlin.coroutines.Continuation;
import app.model.Story;
import runtime.KotlinUnit;
import sqlite.SqlStatement;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Story table access. Every write runs between database.c() and database.p(), with database.l() in
 * a finally block, so p() is skipped when the statement throws while l() still runs.
 */
public final class StoryDaoImpl implements StoriesDao {
    public final RoomDatabase database;

    public final StoryUpsertAdapter upsertAdapter;

    public final StoryInsertAdapter insertAdapter;

    public final StoryDeleteAdapter deleteAdapter;

    public final StoryUpdateAdapter updateAdapter;

    public final UpdatePositionStatement updatePositionStatement;

    public final DeleteByEventStatement deleteByEventStatement;

    public final StoryDeleteAllStatement deleteAllStatement;

    /**
     * All adapters and shared statements are built once here from the same database and reused by
     * every call on this instance.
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
            final Continuation<? super KotlinUnit> $completion) {
        return b_2.d(database,
                new InsertStoriesCallable(this, stories), $completion);
    }

    @Override
    public final Object deleteAllStories(final Continuation<? super KotlinUnit> $completion) {
        return b_2.d(database,
                new Callable<KotlinUnit>() {
                    @Override
                    public KotlinUnit call() throws Exception {
                        // The statement is taken before c() and handed back to
                        // deleteAllStatement.c() in the finally block, after l(), even when the
                        // delete throws.
                        final SqlStatement _stmt = deleteAllStatement.a();
                        database.c();
                        try {
                            // Removes the rows of every event; deleteByEvent is the variant
                            // limited to one event_id.
                            _stmt.executeUpdateDelete();
                            database.p();
                            return KotlinUnit.INSTANCE;
                        } finally {
                            database.l();
                            deleteAllStatement.c(_stmt);
                        }
                    }
                }, $completion);
    }

    @Override
    public final Object replaceStories(final int eventId, final List stories,
            final Continuation $completion) {
        return RoomDatabaseKt.a(database, new SuspendDualInvoker(this, stories, eventId), $completion);
    }

    @Override
    public final t_2 observeStories(final int eventId) {
        // Rows come back in ascending position order; stories sharing a position have no defined
        // order between them.
        final String _sql = "select * from stories where event_id=? order by position";
        // _p1 is the number of ? placeholders in _sql and must change with the query.
        final int _p1 = 1;
        final s_2 _statement = s_2.e(_p1+0, _sql);
        int _argIndex = 1;
        // Placeholder indexes start at 1, not 0.
        _statement.H(_argIndex, eventId);
        return database.e.b(new String[]{"stories"}, false, new CoverSlidesQuery(this, _statement));
    }

    @Override
    public final Object updateStoryPositions(final int eventId, final int fromStartPosition,
            final int fromEndPosition, final int step, final Continuation<? super KotlinUnit> $completion) {
        return RoomDatabaseKt.a(database, new SuspendQueryInvoker(this, eventId, fromStartPosition, fromEndPosition, step), $completion);
    }

    @Override
    public final Object updateStory(final Story story, final Continuation<? super KotlinUnit> $completion) {
        return b_2.d(database,
                new Callable<KotlinUnit>() {
                    @Override
                    public KotlinUnit call() throws Exception {
                        database.c();
                        try {
                            // Matches on the story's id; if no row has that id nothing changes and
                            // no error is raised.
                            updateAdapter.e(story);
                            database.p();
                            return KotlinUnit.INSTANCE;
                        } finally {
                            database.l();
                        }
                    }
                }, $completion);
    }

    @Override
    public final Object insertStory(final Story story, final Continuation<? super Long> $completion) {
        // Goes through upsertAdapter, so a row that conflicts on a unique key is replaced rather
        // than rejected, unlike insertStories.
        return b_2.d(database,
                new InsertStoryCallable(this, story), $completion);
    }

    @Override
    public final Object deleteStory(final Story story, final Continuation<? super KotlinUnit> $completion) {
        return b_2.d(database,
                new DeleteStoryCallable(this, story), $completion);
    }

    // Resolves to the highest position among the event's stories, or null when there are none.
    @Override
    public final Object countStories(final int eventId, final Continuation<? super Integer> $completion) {
        // max with no group by yields one row even for an event with no stories, and its value is
        // then NULL.
        final String _sql = "select max(position) from stories where event_id=?";
        final int _p1 = 1;
        final s_2 _statement = s_2.e(_p1+0, _sql);
        int _argIndex = 1;
        _statement.H(_argIndex, eventId);
        return b_2.c(database, new CancellationSignal(), new MaxPositionCallable(this, _statement), $completion);
    }

    @Override
    public final t_2 observeStoriesByCover(final int id) {
        // Matches on the id column, not event_id.
        final String _sql = "select * from stories where id=?";
        final int _p1 = 1;
        final s_2 _statement = s_2.e(_p1+0, _sql);
        int _argIndex = 1;
        _statement.H(_argIndex, id);
        return database.e.b(new String[]{"stories"}, false, new CoverSlideQuery(this, _statement));
    }

    @Override
    public final Object updatePosition(final int id, final int position,
            final Continuation<? super KotlinUnit> $completion) {
        return b_2.d(database,
                new Callable<KotlinUnit>() {
                    @Override
                    public KotlinUnit call() throws Exception {
                        final SqlStatement _stmt = updatePositionStatement.a();
                        int _argIndex = 1;
                        // Binding order follows "set position=? where id=?": position first, id
                        // second.
                        _stmt.bindLong(_argIndex, position);
                        _argIndex = 2;
                        _stmt.bindLong(_argIndex, id);
                        database.c();
                        try {
                            // An id with no row updates nothing and raises no error.
                            _stmt.executeUpdateDelete();
                            database.p();
                            return KotlinUnit.INSTANCE;
                        } finally {
                            database.l();
                            updatePositionStatement.c(_stmt);
                        }
                    }
                }, $completion);
    }

    public final Object deleteByEvent(final int eventId, final Continuation<? super KotlinUnit> $completion) {
        return b_2.d(database,
                new Callable<KotlinUnit>() {
                    @Override
                    public KotlinUnit call() throws Exception {
                        final SqlStatement _stmt = deleteByEventStatement.a();
                        int _argIndex = 1;
                        _stmt.bindLong(_argIndex, eventId);
                        database.c();
                        try {
                            _stmt.executeUpdateDelete();
                            database.p();
                            return KotlinUnit.INSTANCE;
                        } finally {
                            database.l();
                            deleteByEventStatement.c(_stmt);
                        }
                    }
                }, $completion);
    }

    public final Object getStoriesInRange(final int eventId, final int minPosition,
            final int maxPosition, final Continuation<? super List<Story>> $completion) {
        // between is inclusive at both ends: bounds 2 and 4 return positions 2, 3 and 4. A
        // minPosition above maxPosition gives an empty list. With no order by, list order is
        // whatever SQLite returns.
        final String _sql = "select * from stories where position between ? and ? and event_id=?";
        final int _p1 = 3;
        final s_2 _statement = s_2.e(_p1+0, _sql);
        int _argIndex = 1;
        // Bind order follows the placeholders: the two position bounds, then eventId third.
        _statement.H(_argIndex, minPosition);
        _argIndex = 2;
        _statement.H(_argIndex, maxPosition);
        _argIndex = 3;
        _statement.H(_argIndex, eventId);
        return b_2.c(database, new CancellationSignal(), new StoryListCallable(this, _statement), $completion);
    }
}
