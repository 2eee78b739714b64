/*
 * Gives Room access to the signed-in account and its events, implementing AccountsDao by hand. The
 * two observe methods return LiveData that re-run their query whenever their table changes.
 * insertAccount and insertEvents each wrap one adapter insert in its own transaction, and the two
 * deletes run their shared statements through callables. saveAccountWithEvents runs a block inside
 * one withTransaction so that all its writes commit together.
 */
package com.garroro.datalayer.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.model.Account;
import app.model.EventInAccount;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for `accounts` and `events_in_account`. deleteAllStatement empties accounts and
 * clearNotificationsStatement empties events_in_account; both are shared and built once here.
 */
public final class ClearTableDao implements AccountsDao {
    public final RoomDatabase database;
    public final AccountInsertionAdapter accountInsertAdapter;
    public final EventInAccountInsertionAdapter eventInsertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement clearNotificationsStatement;

    public ClearTableDao(RoomDatabase database) {
        this.database = database;
        this.accountInsertAdapter = new AccountInsertionAdapter(database);
        this.eventInsertAdapter = new EventInAccountInsertionAdapter(database);
        this.deleteAllStatement = new AccountDeleteAllStatement(database);
        this.clearNotificationsStatement = new EventInAccountDeleteAllStatement(database);
    }

    @Override
    public final LiveData<Account> observeAccount() {
        // limit 1 takes the first row SQLite returns, so a table holding several accounts still
        // yields only one.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from accounts limit 1", 0);
        // Only changes to accounts re-run this query; changes to events_in_account do not.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new UserQueryCallable(this, statement));
    }

    @Override
    public final LiveData<List<EventInAccount>> observeEvents() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from events_in_account", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"events_in_account"}, false, new EventInAccountListQuery(this, statement));
    }

    @Override
    public final Object insertAccount(final Account account, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The transaction begins inside the callable, on Room's transaction thread, and
                // ends in finally, so a failed insert rolls back instead of leaving the
                // transaction open.
                ClearTableDao.this.database.beginTransaction();
                try {
                    ClearTableDao.this.accountInsertAdapter.insert(account);
                    ClearTableDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClearTableDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertEvents(final List<EventInAccount> events, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                ClearTableDao.this.database.beginTransaction();
                try {
                    // The list is inserted as a unit; a failure on any event discards the events
                    // already written in this call.
                    ClearTableDao.this.eventInsertAdapter.insert(events);
                    ClearTableDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClearTableDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAccounts(Continuation<? super Unit> continuation) {
        // true asks Room to run the callable on its transaction dispatcher.
        return CoroutinesRoom.execute(this.database, true, new DeleteStatementCallable(this), continuation);
    }

    @Override
    public final Object deleteEvents(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearNotificationsCallable(this), continuation);
    }

    @Override
    public final Object saveAccountWithEvents(Account account, List<EventInAccount> events, Continuation<? super Unit> continuation) {
        // Everything the block writes shares this one transaction, so observers of accounts and
        // events_in_account refresh after it commits, not after each step.
        return RoomDatabaseKt.withTransaction(this.database, new DaoTransactionFunction(this, account, events), continuation);
    }
}
