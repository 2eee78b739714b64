package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the event DAO's shared delete statement inside a transaction.
 */
public final class DeleteAllStatementCallable implements Callable {
    public final SubEventsDaoImpl dao;

    public DeleteAllStatementCallable(SubEventsDaoImpl eventDao) {
        this.dao = eventDao;
    }

    @Override
    public final Object call() throws Exception {
        SubEventsDaoImpl eventDao = this.dao;
        SharedSQLiteStatement deleteAllStatement = eventDao.deleteAllStatement;
        // The statement is taken before the try. It is passed back in finally whether or not the
        // delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        RoomDatabase roomDatabase = eventDao.database;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This runs only if the delete returns normally. endTransaction() and the statement's return always
            // run in finally.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
