package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import runtime.UnitValue;

import sqlite.SqlStatement;

import java.util.concurrent.Callable;

/**
 * Runs the event DAO's shared delete statement inside a transaction.
 */
public final class DeleteAllStatementCallable implements Callable {
    public final EventDao dao;

    public DeleteAllStatementCallable(EventDao eventDao) {
        this.dao = eventDao;
    }

    @Override
    public final Object call() throws Exception {
        EventDao eventDao = this.dao;
        SharedSQLiteStatement deleteAllStatement = eventDao.deleteAllStatement;
        // The statement is taken before the try. It is passed back in finally whether or not the
        // delete throws.
        SqlStatement statement = deleteAllStatement.a();
        RoomDatabase roomDatabase = eventDao.database;
        roomDatabase.c();
        try {
            statement.executeUpdateDelete();
            // This runs only if the delete returns normally. l() and the statement's return always
            // run in finally.
            roomDatabase.p();
            return UnitValue.INSTANCE;
        } finally {
            roomDatabase.l();
            deleteAllStatement.c(statement);
        }
    }
}
