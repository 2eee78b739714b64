package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionalInsertCallable implements Callable {
    public final WidgetDao widgetDao;
    public final List items;

    public TransactionalInsertCallable(WidgetDao widgetDao, List items) {
        this.widgetDao = widgetDao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        WidgetDao dao = widgetDao;
        RoomDatabase database = dao.database;
        // l() runs in finally, so it follows c() whether or not the insert throws.
        database.c();
        try {
            dao.insertionAdapter.f((List) this.items);
            // p() is reached only when the insert returns normally.
            database.p();
            return u8.o_2.a;
        } finally {
            database.l();
        }
    }
}
