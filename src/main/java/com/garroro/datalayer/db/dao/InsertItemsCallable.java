package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class InsertItemsCallable implements Callable {
    public final SubEventsDaoImpl owner;
    public final List items;

    public InsertItemsCallable(SubEventsDaoImpl eventDao, List list) {
        this.owner = eventDao;
        this.items = list;
    }

    @Override
    public final Object call() throws Exception {
        SubEventsDaoImpl owner = this.owner;
        RoomDatabase database = owner.database;
        // setTransactionSuccessful() runs only after the insert returns normally, and the finally block runs endTransaction() whether
        // or not it threw.
        database.beginTransaction();
        try {
            owner.insertAdapter.insert(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
