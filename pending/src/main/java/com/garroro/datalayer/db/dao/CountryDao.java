package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.core.view.y0_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.google.firebase.sessions.s_2;

import app.model.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CountryDao
implements CountriesDao {
    public final RoomDatabase database;
    public final CountryInsertionAdapter insertionAdapter;
    public final CountryDeleteAllStatement deleteAllStatement;

    public CountryDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new CountryInsertionAdapter(roomDatabase);
        this.deleteAllStatement = new CountryDeleteAllStatement(roomDatabase);
    }

    /**
     * Removes every country row in its own transaction, run through the database's suspending
     * helper.
     */
    public final Object deleteAll(Continuation<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement sharedSQLiteStatement = CountryDao.this.deleteAllStatement;
                r1.f_2 statement = sharedSQLiteStatement.a();
                CountryDao.this.database.beginTransaction();
                try {
                    // The shared statement is acquired before the transaction begins. It is handed
                    // back in the finally block even if execution fails, after the transaction
                    // ends.
                    statement.q();
                    CountryDao.this.database.setTransactionSuccessful();
                    return u8.o_2.a;
                } finally {
                    CountryDao.this.database.endTransaction();
                    sharedSQLiteStatement.c(statement);
                }
            }
        }, continuation);
    }

    /**
     * This is a blocking read. The assertion below rejects being called from inside a suspending
     * transaction.
     */
    @Override
    public final ArrayList getAllCountries() {
        // Rows come back ordered by position. The query takes no arguments.
        androidx.room.s_2 query = androidx.room.s_2.e(0, "select * from countries order by position");
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = y0_2.i(this.database, query, false);
        try {
            int shortNameColumn = s_2.x(cursor, "short_name");
            int longNameColumn = s_2.x(cursor, "long_name");
            int positionColumn = s_2.x(cursor, "position");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String longName = null;
                String shortName = cursor.isNull(shortNameColumn) ? null : cursor.getString(shortNameColumn);
                if (!cursor.isNull(longNameColumn)) {
                    longName = cursor.getString(longNameColumn);
                }
                // The Country constructor takes position first, then short and long name.
                arrayList.add(new Country(cursor.getInt(positionColumn), shortName, longName));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The query object is created per call, so it is released here as well as the cursor
            // being closed.
            query.release();
        }
    }

    /**
     * The whole list is inserted in one transaction. Because inserts use OR ABORT, one conflicting
     * row leaves none of the list saved.
     */
    @Override
    public final Object insertAll(final List<Country> countries, Continuation<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable() {
            @Override
            public final Object call() {
                CountryDao.this.database.beginTransaction();
                try {
                    CountryDao.this.insertionAdapter.f(countries);
                    CountryDao.this.database.setTransactionSuccessful();
                    return u8.o_2.a;
                } finally {
                    CountryDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Delegates to a block run by withTransaction, so its steps commit or fail together.
     */
    @Override
    public final Object saveAllInTransaction(List<Country> countries, Continuation<? super u8.o_2> continuation) {
        CountriesTransactionBlock block = new CountriesTransactionBlock(this, countries, 0);
        return RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }
}
