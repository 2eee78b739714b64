/*
 * Room data access for key people and key groups tied to events. Each write hands a Callable to
 * CoroutinesRoom.execute; the Callable opens a transaction, runs one adapter or shared statement,
 * marks success and ends the transaction in finally. Reads bind one id into a RoomSQLiteQuery and
 * give it to the invalidation tracker, which returns LiveData that re-runs when the named table
 * changes. Adapters and shared statements are built once in the constructor and reused on every
 * call, and a shared statement must be released after each acquire.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.model.KeyGroup;
import app.model.KeyPerson;

import java.util.List;
import java.util.concurrent.Callable;

public final class KeyDaoImpl implements KeyPeopleDao {
    /**
     * The one database every adapter, statement and callable here works against; the insert and
     * delete callables read it directly.
     */
    public final RoomDatabase __db;
    public final KeyGroupInsertAdapter __insertAdapterOfKeyGroup;
    public final KeyPersonInsertAdapter __insertAdapterOfKeyPerson;
    public final DeleteAllGroupsStatement __preparedStmtOfDeleteAllGroups;
    public final DeleteAllPeopleStatement __preparedStmtOfDeleteAllPeople;
    public final KeyPersonDeleteAdapter __deletionAdapterOfKeyPerson;
    /**
     * Holds the statement that deletes key_groups rows by event id; deletePeopleByEvent executes
     * it.
     */
    public final DeleteGroupsByEventStatement deletePeopleStatement;
    /**
     * Holds the statement that deletes key_people rows by event id; deleteLinksForEvent executes
     * it.
     */
    public final DeletePeopleByEventStatement sharedSQLiteStatement;

    public KeyDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfKeyPerson = new KeyPersonInsertAdapter(roomDatabase);
        this.__insertAdapterOfKeyGroup = new KeyGroupInsertAdapter(roomDatabase);
        this.__deletionAdapterOfKeyPerson = new KeyPersonDeleteAdapter(roomDatabase);
        this.sharedSQLiteStatement = new DeletePeopleByEventStatement(roomDatabase);
        this.__preparedStmtOfDeleteAllPeople = new DeleteAllPeopleStatement(roomDatabase);
        this.deletePeopleStatement = new DeleteGroupsByEventStatement(roomDatabase);
        this.__preparedStmtOfDeleteAllGroups = new DeleteAllGroupsStatement(roomDatabase);
    }

    @Override
    public Object deleteAllKeyPeople(Continuation<? super Unit> continuation) {
        // Runs the statement that clears every key_groups row. The true argument makes
        // CoroutinesRoom treat the Callable as a transactional write.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Unit call() throws Exception {
                SharedSQLiteStatement statement = KeyDaoImpl.this.__preparedStmtOfDeleteAllGroups;
                SupportSQLiteStatement acquire = statement.acquire();
                RoomDatabase roomDatabase = KeyDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    // Released after the transaction ends, on success or failure, so later acquire
                    // calls can reuse the same compiled statement.
                    statement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllPeopleLinks(Continuation<? super Unit> continuation) {
        // Runs the statement that clears every key_people row, in the same acquire, transaction
        // and release order as the other shared-statement writes.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Unit call() throws Exception {
                SharedSQLiteStatement statement = KeyDaoImpl.this.__preparedStmtOfDeleteAllPeople;
                SupportSQLiteStatement acquire = statement.acquire();
                RoomDatabase roomDatabase = KeyDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    statement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertKeyPeople(List<KeyPerson> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertPeopleCallable(this, list), continuation);
    }

    @Override
    public Object insertKeyGroups(List<KeyGroup> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertGroupsCallable(this, list), continuation);
    }

    @Override
    public Object deletePeopleByEvent(int eventId, Continuation<? super Unit> continuation) {
        // Executes the statement that deletes key_groups rows whose event_id matches the argument.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Unit call() throws Exception {
                SharedSQLiteStatement statement = KeyDaoImpl.this.deletePeopleStatement;
                SupportSQLiteStatement acquire = statement.acquire();
                // The id is bound before the transaction opens; the statement has a single
                // placeholder, so index 1 is the only valid one.
                acquire.bindLong(1, eventId);
                RoomDatabase roomDatabase = KeyDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    statement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateData(List<KeyPerson> list, List<KeyGroup> list2, int eventId, Continuation<? super Unit> continuation) {
        // Runs SuspendListInvoker inside one Room transaction, so all its database work for the
        // two lists and the event id commits or rolls back together.
        return RoomDatabaseKt.withTransaction(this.__db, new SuspendListInvoker(this, list, list2, eventId), continuation);
    }

    @Override
    public Object deleteKeyPerson(KeyPerson keyPerson, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeletePersonCallable(this, keyPerson), continuation);
    }

    @Override
    public LiveData getKeypeopleAndGroupsByEventId(int eventId) {
        // Rows come back ordered by position. The id is bound once here, so the returned LiveData
        // always follows this one event. The false argument means each re-run is not wrapped in a
        // transaction.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from key_groups where event_id=? order by position", 1);
        acquire.bindLong(1, eventId);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"key_groups"}, false, new SelectSubEventListCallable(this, acquire));
    }

    @Override
    public LiveData observeKeyPeopleByEvent(int eventId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from key_people where event_id=? order by position", 1);
        acquire.bindLong(1, eventId);
        // Re-runs whenever key_people changes, including changes to other events' rows, because
        // the tracker watches whole tables.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"key_people"}, false, new PersonQueryCallable(this, acquire));
    }

    @Override
    public LiveData getGroupPersonsById(int personId) {
        // Filters on key_people.id, not event_id, so the argument selects a person rather than an
        // event.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from key_people where id=?", 1);
        acquire.bindLong(1, personId);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"key_people"}, false, new EventPersonQuery(this, acquire));
    }

    public Object deleteLinksForEvent(int eventId, Continuation<? super Unit> continuation) {
        // Executes the statement that deletes key_people rows for the given event id, with the
        // same bind, transaction and release steps as deletePeopleByEvent.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Unit call() throws Exception {
                SharedSQLiteStatement statement = KeyDaoImpl.this.sharedSQLiteStatement;
                SupportSQLiteStatement acquire = statement.acquire();
                acquire.bindLong(1, eventId);
                RoomDatabase roomDatabase = KeyDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    statement.release(acquire);
                }
            }
        }, continuation);
    }
}
