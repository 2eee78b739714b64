/*
 * Runs GuestDao's altStatement once as an update or delete inside its own transaction and returns
 * Kotlin's Unit, discarding the count of affected rows.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ExecuteStatementAltCallable implements Callable {
    public final GuestDao dao;

    public ExecuteStatementAltCallable(GuestDao dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The statement is taken from the shared holder and handed back in finally, after
        // __db.endTransaction(), even if executeUpdateDelete() throws.
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.altStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This is reached only if executeUpdateDelete returns normally; if it throws, the
            // transaction ends without this mark and its changes are rolled back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }
}
