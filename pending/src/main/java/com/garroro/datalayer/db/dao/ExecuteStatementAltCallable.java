package com.garroro.datalayer.db.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class ExecuteStatementAltCallable implements Callable {
    public final GuestDao dao;

    public ExecuteStatementAltCallable(GuestDao dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The statement is taken from the shared holder and handed back in finally, after
        // __db.l(), even if q() throws.
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.altStatement;
        r1.f_2 statement = sharedSQLiteStatement.a();
        this.dao.__db.c();
        try {
            statement.q();
            this.dao.__db.p();
            return u8.o_2.a;
        } finally {
            this.dao.__db.l();
            sharedSQLiteStatement.c(statement);
        }
    }
}
