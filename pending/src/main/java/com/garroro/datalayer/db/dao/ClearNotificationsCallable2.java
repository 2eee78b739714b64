package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearNotificationsCallable2 implements Callable {

    public final EventDao eventDao;

    public ClearNotificationsCallable2(EventDao eventDao) {
        this.eventDao = eventDao;
    }

    @Override
    public final Object call() throws Exception {
        EventDao eventDao = this.eventDao;
        SharedSQLiteStatement sharedStatement = eventDao.deleteAllStatement;
        r1.f_2 statement = sharedStatement.a();
        RoomDatabase roomDatabase = eventDao.database;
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
