package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.model.WeddingInvitation;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Invitation storage. Every write runs inside its own transaction through the suspending helper.
 */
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

    /**
     * Deletes all invitations. The shared statement goes back to its owner after the transaction
     * ends, including on failure.
     */
    @Override
    public final Object deleteAll(Continuation<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement sharedSQLiteStatement = InvitationDao.this.deleteAllStatement;
                r1.f_2 statement = sharedSQLiteStatement.a();
                InvitationDao.this.database.beginTransaction();
                try {
                    statement.q();
                    InvitationDao.this.database.setTransactionSuccessful();
                    return u8.o_2.a;
                } finally {
                    InvitationDao.this.database.endTransaction();
                    sharedSQLiteStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final WeddingInvitation weddingInvitation, Continuation<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable() {
            @Override
            public final Object call() {
                InvitationDao.this.database.beginTransaction();
                try {
                    InvitationDao.this.deleteAdapter.e(weddingInvitation);
                    InvitationDao.this.database.setTransactionSuccessful();
                    return u8.o_2.a;
                } finally {
                    InvitationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the row id produced by the insert. The adapter uses OR REPLACE, so a row conflicting
     * on a unique column is replaced rather than failing.
     */
    @Override
    public final Object insertAndGetId(final WeddingInvitation weddingInvitation, Continuation<? super Long> continuation) {
        return androidx.room.b_2.d(this.database, new Callable() {
            @Override
            public final Object call() {
                InvitationDao.this.database.beginTransaction();
                try {
                    long rowId = InvitationDao.this.insertionAdapter.g(weddingInvitation);
                    InvitationDao.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    InvitationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Favorites are ordered newest last_login first.
     */
    @Override
    public final androidx.room.t_2 observeFavorites() {
        androidx.room.s_2 query = androidx.room.s_2.e(0, "select * from invitations order by last_login desc");
        return this.database.e.b(new String[]{"invitations"}, false, new WeddingListCallable(this, query));
    }
}
