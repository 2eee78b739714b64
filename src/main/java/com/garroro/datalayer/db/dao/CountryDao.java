/*
 * Reads and writes the countries table through Room, for country entries that carry a position, a
 * short name and a long name. Writes run as suspending calls through CoroutinesRoom, each wrapped
 * in its own database transaction, while the read runs synchronously on the calling thread. The
 * insert adapter and the delete-all statement are created once per DAO against the same database
 * and reused by every call.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import app.model.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class CountryDao
implements CountriesDao {
    public final RoomDatabase database;
    public final CountryInsertionAdapter insertionAdapter;
    public final CountryDeleteAllStatement deleteAllStatement;

    public CountryDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Both helpers are built once here, and each write goes through them rather than preparing
        // its SQL again.
        this.insertionAdapter = new CountryInsertionAdapter(roomDatabase);
        this.deleteAllStatement = new CountryDeleteAllStatement(roomDatabase);
    }

    /**
     * Deletes every country row and resumes the continuation with Unit once the transaction ends;
     * the true flag makes CoroutinesRoom run the callable in Room's transaction context.
     */
    public final Object clearCountries(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement sharedSQLiteStatement = CountryDao.this.deleteAllStatement;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                CountryDao.this.database.beginTransaction();
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back, so the table is either emptied or left as
                // it was.
                try {
                    statement.executeUpdateDelete();
                    CountryDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CountryDao.this.database.endTransaction();
                    // The shared statement is released after the transaction ends, inside finally,
                    // so it is handed back for reuse even when the delete fails.
                    sharedSQLiteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final ArrayList getAllCountries() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from countries order by position", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int shortNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int longNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "long_name");
            int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            // The list is sized from the row count up front, so appends never regrow it.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String longName = null;
                // A NULL short or long name stays null in the Country rather than becoming an
                // empty string.
                String shortName = cursor.isNull(shortNameColumn) ? null : cursor.getString(shortNameColumn);
                if (!cursor.isNull(longNameColumn)) {
                    longName = cursor.getString(longNameColumn);
                }
                // Country takes position first, then short name, then long name.
                arrayList.add(new Country(cursor.getInt(positionColumn), shortName, longName));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when a column lookup
            // throws because a column is absent.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Object insertAll(final List<Country> countries, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                CountryDao.this.database.beginTransaction();
                try {
                    CountryDao.this.insertionAdapter.insert(countries);
                    CountryDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CountryDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateData(List<Country> countries, Continuation<? super Unit> continuation) {
        // The block receives this DAO and the list and runs inside withTransaction, so the DAO
        // calls it makes commit or roll back as one unit.
        CountriesTransactionBlock block = new CountriesTransactionBlock(this, countries);
        return RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }
}
