package com.garroro.datalayer.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable {
    public final EventDao dao;
    public final List items;

    public InsertListCallable(EventDao dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.__db.c();
        try {
            // __db.p() is reached only if this insert returns without throwing. __db.l() runs in
            // finally either way.
            this.dao.__insertAdapterOfMessage.f((List) this.items);
            this.dao.__db.p();
            return u8.o_2.a;
        } finally {
            this.dao.__db.l();
        }
    }
}
