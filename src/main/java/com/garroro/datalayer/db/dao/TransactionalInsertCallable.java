package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class TransactionalInsertCallable implements Callable {
    public final TravelDaoImpl widgetDao;
    public final List items;

    public TransactionalInsertCallable(TravelDaoImpl widgetDao, List items) {
        this.widgetDao = widgetDao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        TravelDaoImpl dao = widgetDao;
        RoomDatabase database = dao.database;
        // endTransaction() runs in finally, so it follows beginTransaction() whether or not the insert throws.
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert((List) this.items);
            // setTransactionSuccessful() is reached only when the insert returns normally.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
