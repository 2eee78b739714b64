/*
 * Persists and reads CoAdmin rows in the co_admins table through Room. insertCoAdmins, deleteAll
 * and deleteCoAdmin each pass a Callable to CoroutinesRoom.execute, which suspends the caller
 * until the Callable has run and then resumes the Continuation with Unit.INSTANCE. The insert
 * adapter and both shared delete statements are built on the one RoomDatabase given to the
 * constructor. getCoAdmins wraps its select in CoAdminQuery and lets Room's invalidation tracker
 * re-run it. updateData hands the list to DaoSuspendAdapter inside RoomDatabaseKt.withTransaction.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.model.CoAdmin;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for co_admins. Each write runs its SQL between db.beginTransaction() and db.endTransaction(), and db.setTransactionSuccessful() is reached
 * only when that SQL call returns without throwing.
 */
public final class CoAdminDaoImpl implements CoAdminsDao {
    public final RoomDatabase db;
    /**
     * Binds each CoAdmin into an INSERT OR REPLACE, so a row that clashes with an existing one
     * replaces it instead of failing the write.
     */
    public final CoAdminInsertAdapter insertAdapter;
    public final CoAdminDeleteAllStatement deleteAllStatement;
    public final CoAdminDeleteByIdStatement deleteByIdStatement;

    public CoAdminDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new CoAdminInsertAdapter(database);
        this.deleteAllStatement = new CoAdminDeleteAllStatement(database);
        this.deleteByIdStatement = new CoAdminDeleteByIdStatement(database);
    }

    @Override
    public Object insertCoAdmins(final List<CoAdmin> coAdmins, Continuation<? super Unit> continuation) {
        // The true argument tells Room the Callable needs a transaction, so it is dispatched on
        // Room's transaction context; the Callable still opens and ends its own transaction below.
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public java.lang.Object call() throws java.lang.Exception {
                db.beginTransaction();
                try {
                    // Every element of coAdmins goes through the one compiled insert inside this
                    // transaction, so either all rows commit or, if any bind or insert throws,
                    // none do. An empty list commits nothing.
                    insertAdapter.insert(coAdmins);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both paths, so a throwing insert still reaches db.endTransaction() but skips
                    // db.setTransactionSuccessful().
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public java.lang.Object call() throws java.lang.Exception {
                // The delete has no placeholders, so nothing is bound before it runs.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                RoomDatabase roomDatabase = db;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    // The statement from acquire() is handed back only after db.endTransaction(), even when executeUpdateDelete()
                    // throws.
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateData(List<CoAdmin> list, Continuation<? super Unit> continuation) {
        // withTransaction commits only if everything DaoSuspendAdapter does with this DAO and list
        // finishes without throwing; 0 is passed through as the adapter's kind value.
        return RoomDatabaseKt.withTransaction(this.db, new DaoSuspendAdapter(this, list, 0), continuation);
    }

    @Override
    public LiveData getCoAdmins() {
        // Zero bind arguments because the SQL has no placeholders; rows come back ordered by id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from co_admins order by id", 0);
        // The LiveData re-runs CoAdminQuery whenever a write invalidates co_admins, and false
        // keeps that read outside a transaction. From here on CoAdminQuery holds the acquired
        // RoomSQLiteQuery.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"co_admins"}, false, new CoAdminQuery(this, statement));
    }

    @Override
    public Object deleteCoAdmin(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public java.lang.Object call() throws java.lang.Exception {
                SupportSQLiteStatement statement = deleteByIdStatement.acquire();
                // The id fills the single ? of the delete; an id with no matching row deletes
                // nothing and the transaction still commits.
                statement.bindLong(1, id);
                RoomDatabase roomDatabase = db;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }
}
