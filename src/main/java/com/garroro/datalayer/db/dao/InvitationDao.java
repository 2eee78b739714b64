/*
 * Stores and removes wedding invitations in the invitations table through Room and exposes them as
 * observable data. Each write is a suspending call run by CoroutinesRoom inside its own
 * transaction, using adapters and a delete-all statement built once per DAO against the same
 * database. Reads go through LiveData tied to Room's invalidation tracker, so observers get a
 * fresh list after a write changes the table.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.model.WeddingInvitation;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class InvitationDao
implements FavoritesDao {
    public final RoomDatabase database;
    public final InvitationInsertionAdapter insertionAdapter;
    public final InvitationDeleteAdapter deleteAdapter;
    public final InvitationDeleteAllStatement deleteAllStatement;

    public InvitationDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new InvitationInsertionAdapter(roomDatabase);
        this.deleteAdapter = new InvitationDeleteAdapter(roomDatabase);
        this.deleteAllStatement = new InvitationDeleteAllStatement(roomDatabase);
    }

    @Override
    public final Object clearInvitations(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement sharedSQLiteStatement = InvitationDao.this.deleteAllStatement;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                InvitationDao.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    InvitationDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InvitationDao.this.database.endTransaction();
                    sharedSQLiteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertInvitation(final WeddingInvitation weddingInvitation, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                InvitationDao.this.database.beginTransaction();
                try {
                    InvitationDao.this.insertionAdapter.insert(weddingInvitation);
                    InvitationDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InvitationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteInvitation(final WeddingInvitation weddingInvitation, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                InvitationDao.this.database.beginTransaction();
                try {
                    InvitationDao.this.deleteAdapter.handle(weddingInvitation);
                    InvitationDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InvitationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertInvitationAndGetId(final WeddingInvitation weddingInvitation, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                InvitationDao.this.database.beginTransaction();
                try {
                    long rowId = InvitationDao.this.insertionAdapter.insertAndReturnId(weddingInvitation);
                    InvitationDao.this.database.setTransactionSuccessful();
                    // Returning from inside try still runs endTransaction first, after the success
                    // flag is set, so the transaction is committed before the id reaches the
                    // caller.
                    return rowId;
                } finally {
                    InvitationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData observeFavorites() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from invitations order by last_login desc", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"invitations"}, false, new WeddingListCallable(this, query));
    }
}
