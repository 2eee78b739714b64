package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import runtime.UnitValue;

import sqlite.SqlStatement;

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
        SqlStatement statement = deleteAllStatement.a();
        RoomDatabase roomDatabase = clearTableDao.database;
        roomDatabase.c();
        try {
            statement.executeUpdateDelete();
            // This runs only when the update returns normally. If the update throws, finally still
            // runs l() and returns the statement.
            roomDatabase.p();
            return UnitValue.INSTANCE;
        } finally {
            roomDatabase.l();
            deleteAllStatement.c(statement);
        }
    }
}
