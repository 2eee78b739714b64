/*
 * Inserts a list of key people through the DAO's insert adapter in a single transaction, so either
 * every row is written or none is. KeyDaoImpl.insertKeyPeople runs it through CoroutinesRoom.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertPeopleCallable implements Callable {
    public final KeyDaoImpl $db;
    public final List $keyPeople;

    public InsertPeopleCallable(KeyDaoImpl keyDaoImpl, List list) {
        this.$db = keyDaoImpl;
        this.$keyPeople = list;
    }

    @Override
    public final Unit call() throws Exception {
        KeyDaoImpl keyDaoImpl = this.$db;
        RoomDatabase roomDatabase = keyDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            keyDaoImpl.__insertAdapterOfKeyPerson.insert((List) this.$keyPeople);
            // Reached only if every insert succeeded; an exception skips it, so the finally block
            // rolls back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
