/*
 * Runs the statement held in the given SubEventsDaoImpl's deleteAllStatement field once, inside a
 * database transaction, and returns Unit.INSTANCE. The statement is acquired before
 * beginTransaction() and handed back through release() in the finally, after endTransaction(). It
 * is handed back even when executeUpdateDelete() throws, and in that case
 * setTransactionSuccessful() is skipped.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ClearNotificationsCallable2 implements Callable {

    public final SubEventsDaoImpl eventDao;

    public ClearNotificationsCallable2(SubEventsDaoImpl eventDao) {
        this.eventDao = eventDao;
    }

    @Override
    public final Object call() throws Exception {
        SubEventsDaoImpl eventDao = this.eventDao;
        SharedSQLiteStatement sharedStatement = eventDao.deleteAllStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        RoomDatabase roomDatabase = eventDao.database;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This is reached only after executeUpdateDelete() returns. Without it,
            // endTransaction() rolls the change back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
