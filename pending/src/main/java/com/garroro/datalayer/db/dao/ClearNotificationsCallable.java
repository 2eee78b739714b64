package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearNotificationsCallable implements Callable {

    public final ClearTableDao clearTableDao;

    public ClearNotificationsCallable(ClearTableDao clearTableDao) {
        this.clearTableDao = clearTableDao;
    }

    @Override
    public final Object call() throws Exception {
        ClearTableDao clearTableDao = this.clearTableDao;
        SharedSQLiteStatement sharedStatement = clearTableDao.clearNotificationsStatement;
        r1.f_2 statement = sharedStatement.a();
        RoomDatabase roomDatabase = clearTableDao.database;
        // The statement taken from a() goes back through c() in the finally, after l(), whether
        // q() returns or throws. p() is skipped if q() throws.
        roomDatabase.c();
        try {
            statement.q();
            roomDatabase.p();
            return u8.o_2.a;
        } finally {
            roomDatabase.l();
            sharedStatement.c(statement);
        }
    }
}
