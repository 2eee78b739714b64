/*
 * Inserts a list of key groups through the DAO's insert adapter in a single transaction, so either
 * every row is written or none is. KeyDaoImpl.insertKeyGroups runs it through CoroutinesRoom.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertGroupsCallable implements Callable {
    public final KeyDaoImpl $db;
    public final List $keyGroups;

    public InsertGroupsCallable(KeyDaoImpl keyDaoImpl, List list) {
        this.$db = keyDaoImpl;
        this.$keyGroups = list;
    }

    @Override
    public final Unit call() throws Exception {
        KeyDaoImpl keyDaoImpl = this.$db;
        RoomDatabase roomDatabase = keyDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            keyDaoImpl.__insertAdapterOfKeyGroup.insert((List) this.$keyGroups);
            // Reached only if every insert succeeded; an exception skips it, so the finally block
            // rolls back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
