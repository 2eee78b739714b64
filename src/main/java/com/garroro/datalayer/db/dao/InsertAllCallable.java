package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the given list through the SubEventsDaoImpl insertion adapter and completes with Unit.
 */
public final class InsertAllCallable implements Callable {
    public final SubEventsDaoImpl dao;
    public final List list;

    public InsertAllCallable(SubEventsDaoImpl eventDaoImpl, List list) {
        this.dao = eventDaoImpl;
        this.list = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SubEventsDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // Inserts the whole list inside one transaction.
        database.beginTransaction();
        // The call before return runs only when the insert did not throw. The call in finally runs
        // either way.
        try {
            dao.insertionAdapter.insert((List) this.list);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
