/*
 * Reads and writes the broadcasts table through Room. observeAll returns a LiveData that re-runs
 * its query whenever the table changes. deleteAll, insert and updateData are suspend calls that
 * Room runs on its transaction dispatcher. Each write opens its own transaction and marks it
 * successful only after the statement finishes, so a write that throws is rolled back.
 */
package com.garroro.datalayer.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Broadcast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `broadcasts` table. The insert adapter and the delete statement are built
 * once here and reused by every call on this instance.
 */
public final class BroadcastDao_Impl implements BroadcastsDao {
    public final RoomDatabase database;
    public final BroadcastInsertionAdapter insertAdapter;
    public final BroadcastDeleteAllStatement deleteAllStatement;

    public BroadcastDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BroadcastInsertionAdapter(database);
        this.deleteAllStatement = new BroadcastDeleteAllStatement(database);
    }

    /**
     * Newest first by create_time, the broadcast's ctime in milliseconds.
     */
    @Override
    public final LiveData<List<Broadcast>> observeAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from broadcasts order by create_time desc", 0);
        // The LiveData is tied to the broadcasts table only; false means Room runs the callable
        // without wrapping it in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"broadcasts"}, false, new BodyListCallable(this, statement));
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The statement is acquired before the transaction and released in the finally
                // after the transaction ends, so the shared statement is returned even when the
                // delete throws.
                SupportSQLiteStatement statement = BroadcastDao_Impl.this.deleteAllStatement.acquire();
                BroadcastDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // If executeUpdateDelete throws, this call is skipped and endTransaction rolls
                    // the delete back.
                    BroadcastDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BroadcastDao_Impl.this.database.endTransaction();
                    BroadcastDao_Impl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final List<Broadcast> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                BroadcastDao_Impl.this.database.beginTransaction();
                try {
                    // The whole list is written in one transaction: if any row fails, none of the
                    // rows from this call are kept.
                    BroadcastDao_Impl.this.insertAdapter.insert(items);
                    BroadcastDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BroadcastDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The delete and the insert run in one transaction, so observers never see the emptied table.
     */
    @Override
    public final Object updateData(ArrayList<Broadcast> items, Continuation<? super Unit> continuation) {
        // withTransaction suspends until the block finishes and the transaction commits or rolls
        // back.
        return RoomDatabaseKt.withTransaction(this.database, new MainEventDelegateFunction(0, this, items), continuation);
    }
}
