package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ClearNotificationsCallable implements Callable {

    public final ClearTableDao clearTableDao;

    public ClearNotificationsCallable(ClearTableDao clearTableDao) {
        this.clearTableDao = clearTableDao;
    }

    @Override
    public final Object call() throws Exception {
        ClearTableDao clearTableDao = this.clearTableDao;
        SharedSQLiteStatement sharedStatement = clearTableDao.clearNotificationsStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        RoomDatabase roomDatabase = clearTableDao.database;
        // The statement taken from acquire() goes back through release() in the finally, after endTransaction(), whether
        // executeUpdateDelete() returns or throws. setTransactionSuccessful() is skipped if it throws.
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
