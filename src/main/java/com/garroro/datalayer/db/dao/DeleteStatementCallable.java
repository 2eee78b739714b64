package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the shared delete statement inside a transaction.
 */
public final class DeleteStatementCallable implements Callable {
    public final ClearTableDao dao;

    public DeleteStatementCallable(ClearTableDao clearTableDao) {
        this.dao = clearTableDao;
    }

    @Override
    public final Object call() throws Exception {
        ClearTableDao clearTableDao = this.dao;
        SharedSQLiteStatement deleteAllStatement = clearTableDao.deleteAllStatement;
        // The statement is taken before the try. It is passed back to the shared statement in
        // finally on every path.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        RoomDatabase roomDatabase = clearTableDao.database;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This runs only when the update returns normally. If the update throws, finally still
            // runs endTransaction() and returns the statement.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
