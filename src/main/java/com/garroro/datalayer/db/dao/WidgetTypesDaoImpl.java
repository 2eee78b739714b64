/*
 * Reads, inserts and deletes rows of `widget_types` through Room. The one-shot reads are suspend
 * calls built on CoroutinesRoom.execute with a cancellation signal. observeWidgetTypesLike returns
 * LiveData that re-runs when the table changes. Writes use an explicit transaction, so a throw
 * rolls them back. getWidgetTypesByLocation and updateData hand their work to withTransaction, so
 * it runs as one unit.
 */
package com.garroro.datalayer.db.dao;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.WidgetType;
import com.garroro.datalayer.enums.WidgetLocations;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `widget_types` table. A type's location column names the places it may be
 * added to, so lookups by location match it with LIKE.
 */
public final class WidgetTypesDaoImpl implements WidgetTypesDao {
    /**
     * This is the database every query, adapter and statement here runs against.
     */
    public final RoomDatabase __db;
    public final WidgetTypeInsertAdapter __insertionAdapterOfWidgetType;
    public final WidgetTypeDeleteLikeStatement __preparedStmtOfDeleteWidgetTypesLike;

    public WidgetTypesDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgetType = new WidgetTypeInsertAdapter(__db);
        this.__preparedStmtOfDeleteWidgetTypesLike = new WidgetTypeDeleteLikeStatement(__db);
    }

    /**
     * The type with this id, or null when none is stored.
     */
    @Override
    public Object observeWidgetTypeById(final int id, final Continuation<? super WidgetType> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from widget_types where id=?", 1);
        _statement.bindLong(1, id);
        final WidgetTypeQuery query = new WidgetTypeQuery(this, _statement);
        // The false flag runs the read outside a transaction. The CancellationSignal lets a
        // cancelled coroutine abort the query.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<WidgetType>() {
            @Override
            public WidgetType call() throws Exception {
                List<WidgetType> list = query.call();
                // Only the first row is used.
                return list.isEmpty() ? null : list.get(0);
            }
        }, $completion);
    }

    @Override
    public Object getWidgetTypesByLocation(final WidgetLocations location, final Continuation<? super List<WidgetType>> $completion) {
        // withTransaction runs the whole location lookup in a single transaction.
        return RoomDatabaseKt.withTransaction(__db, new DaoCallFunction(2, this, location), $completion);
    }

    /**
     * The types whose location matches the LIKE pattern, in position order.
     */
    public Object getByLocation(final String likeClause, final Continuation<? super List<WidgetType>> $completion) {
        // The LIKE pattern is passed as given, so the caller supplies any wildcards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from widget_types where location like ? order by position", 1);
        _statement.bindString(1, likeClause);
        // Rows go through WidgetTypeQuery, which maps each row to a WidgetType, in position order.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), (Callable) new WidgetTypeQuery(this, _statement), $completion);
    }

    @Override
    public Object insertWidgetTypes(final List<WidgetType> widgetTypes, final Continuation<? super Unit> $completion) {
        // The true flag runs the insert in a transaction. If the adapter throws partway,
        // endTransaction without setTransactionSuccessful discards the rows already written.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfWidgetType.insert(widgetTypes);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData observeWidgetTypesLike(final String likeClause) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from widget_types where location like ? order by position", 1);
        _statement.bindString(1, likeClause);
        // Only `widget_types` is watched. Each change to it re-runs the bound query and posts a
        // new list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"widget_types"}, false, (Callable) new WidgetTypeQuery(this, _statement));
    }

    @Override
    public Object deleteWidgetTypesLike(final String likeClause, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in finally
                // after it ends, even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWidgetTypesLike.acquire();
                _stmt.bindString(1, likeClause);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteWidgetTypesLike.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateData(final ArrayList<WidgetType> widgetTypes, final WidgetLocations location, final Continuation<? super Unit> $completion) {
        // The invoker's work, which receives the new types and the location, runs in one
        // transaction, so readers see either the old set or the new one.
        return RoomDatabaseKt.withTransaction(__db, new SuspendLocationInvoker(this, widgetTypes, location), $completion);
    }
}
