package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertItemsCallable implements Callable {
    public final EventDao owner;
    public final List items;

    public InsertItemsCallable(EventDao eventDao, List list) {
        this.owner = eventDao;
        this.items = list;
    }

    @Override
    public final Object call() throws Exception {
        EventDao owner = this.owner;
        RoomDatabase database = owner.database;
        // p() runs only after the insert returns normally, and the finally block runs l() whether
        // or not it threw.
        database.c();
        try {
            owner.insertAdapter.f(this.items);
            database.p();
            return u8.o_2.a;
        } finally {
            database.l();
        }
    }
}
