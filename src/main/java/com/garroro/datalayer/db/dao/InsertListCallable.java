/*
 * Inserts a whole list through SubEventsDaoImpl's __insertAdapterOfMessage inside one transaction
 * and returns Kotlin's Unit.
 */
package com.garroro.datalayer.db.dao;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class InsertListCallable implements Callable {
    public final SubEventsDaoImpl dao;
    public final List items;

    public InsertListCallable(SubEventsDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // With one transaction around the whole list, either every item is written or, if any
        // insert throws, none of them are kept.
        this.dao.database.beginTransaction();
        try {
            // __db.setTransactionSuccessful() is reached only if this insert returns without throwing. __db.endTransaction() runs in
            // finally either way.
            this.dao.__insertAdapterOfMessage.insert((List) this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
