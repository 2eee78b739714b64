/*
 * Reads and writes the `widgets` and `WidgetsGalleryItems` tables through Room. The observe
 * methods bind an event id into a pooled query and give it to the invalidation tracker, which
 * returns LiveData and re-runs the query whenever either table changes. The insert and delete
 * methods run through CoroutinesRoom.execute with an explicit begin, set-successful and end
 * sequence, so a throw rolls the whole batch back. The two update methods wrap their work in
 * withTransaction. attachGalleryItems fills caller-built lists, keyed by widget id, from one IN
 * query per chunk of keys.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.Widgets;
import com.garroro.datalayer.db.dto.WidgetsGalleryItems;
import com.garroro.datalayer.db.dto.WidgetsWithGallery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Travel and hotel widgets: the rows of `Widgets` whose section is TRAVEL or HOTELS, with their
 * gallery items. The adapters and statements are built once here and reused by every call.
 */
public final class TravelDaoImpl implements TravelDao {
    /**
     * Every adapter and statement below is built on this database, so their writes join the
     * transactions opened on it.
     */
    public final RoomDatabase database;
    public final WidgetInsertionAdapter insertionAdapter;
    public final WidgetGalleryInsertAdapter galleryInsertAdapter;
    /**
     * The delete statements are compiled once and then acquired and released around each use in
     * execute.
     */
    public final WidgetsGalleryDeleteAllStatement clearGalleryStatement;
    public final HotelWidgetsDeleteStatement deleteHotelsStatement;
    public final TravelWidgetsDeleteStatement deleteTravelStatement;

    public TravelDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WidgetInsertionAdapter(database);
        this.galleryInsertAdapter = new WidgetGalleryInsertAdapter(database);
        this.clearGalleryStatement = new WidgetsGalleryDeleteAllStatement(database);
        this.deleteHotelsStatement = new HotelWidgetsDeleteStatement(database);
        this.deleteTravelStatement = new TravelWidgetsDeleteStatement(database);
    }

    @Override
    public final LiveData<List<WidgetsWithGallery>> observeHotels(int id) {
        // The int id is bound as a long to the only placeholder.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from widgets where section='HOTELS' and event_id=? order by w", 1);
        statement.bindLong(1, id);
        // Both table names are watched, so a change to widgets or to their gallery items re-runs
        // the query. The true flag makes Room run it inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"WidgetsGalleryItems", "widgets"}, true, new WidgetsWithGalleryQuery2(this, statement));
    }

    @Override
    public final LiveData<List<WidgetsWithGallery>> observeTravels(int id) {
        // This is the same query as observeHotels, except for the section literal.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from widgets where section='TRAVEL' and event_id=? order by w", 1);
        statement.bindLong(1, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"WidgetsGalleryItems", "widgets"}, true, new WidgetsWithGalleryQuery2(this, statement));
    }

    @Override
    public final Object insertWidgets(final List<WidgetsGalleryItems> widgets, Continuation<? super Unit> continuation) {
        // The explicit transaction makes the batch all-or-nothing. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                TravelDaoImpl.this.database.beginTransaction();
                try {
                    TravelDaoImpl.this.galleryInsertAdapter.insert(widgets);
                    TravelDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TravelDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertHotels(List<Widgets> hotels, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new TransactionalInsertCallable(this, hotels), continuation);
    }

    @Override
    public final Object clearWidgets(Continuation<? super Unit> continuation) {
        // The gallery delete has no placeholder, so null is passed and execute binds nothing.
        return execute(this.clearGalleryStatement, null, continuation);
    }

    @Override
    public final Object deleteHotels(int id, Continuation<? super Unit> continuation) {
        return execute(this.deleteHotelsStatement, id, continuation);
    }

    @Override
    public final Object deleteTravels(int id, Continuation<? super Unit> continuation) {
        return execute(this.deleteTravelStatement, id, continuation);
    }

    @Override
    public final Object updateHotelsData(int id, List<Widgets> hotels, Continuation<? super Unit> continuation) {
        // withTransaction runs all of the invoker's work in one transaction, so the rows it
        // changes are committed together or not at all.
        return RoomDatabaseKt.withTransaction(this.database, new DaoInvokeAdapter(this, hotels, id, 1), continuation);
    }

    @Override
    public final Object updateTravelData(int id, List<Widgets> items, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new SwitchingInvoker(this, items, id, 1), continuation);
    }

    /**
     * Runs one shared statement in its own transaction; a non-null id fills its only placeholder.
     */
    private Object execute(final SharedSQLiteStatement shared, final Integer id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The statement is acquired before binding. The finally block releases it after
                // endTransaction, even when the update throws, so the shared statement can be
                // reused.
                SupportSQLiteStatement statement = shared.acquire();
                // Only the two delete-by-event statements have a placeholder, and their callers
                // pass an id.
                if (id != null) {
                    statement.bindLong(1, id);
                }
                TravelDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    TravelDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TravelDaoImpl.this.database.endTransaction();
                    shared.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Fills each list of the map with the gallery items whose widget_id is its key. More than 999
     * keys are split into chunks, SQLite's limit on bound variables.
     */
    public final void attachGalleryItems(LongSparseArray<ArrayList<WidgetsGalleryItems>> map) {
        if (map.isEmpty()) {
            return;
        }
        // For example, 2500 keys give chunks of 999, 999 and 502. Each chunk recurses into the
        // single-query path below.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<WidgetsGalleryItems>> chunk = new LongSparseArray<>(999);
            for (int i = 0; i < map.size(); i++) {
                chunk.put(map.keyAt(i), map.valueAt(i));
                if (chunk.size() == 999) {
                    attachGalleryItems(chunk);
                    chunk = new LongSparseArray<>(999);
                }
            }
            // This sends the last partial chunk, which is left over when the key count is not a
            // multiple of 999.
            if (chunk.size() > 0) {
                attachGalleryItems(chunk);
            }
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder().append("SELECT `widget_item_id`,`url`,`url_t`,`width`,`height`,`media_id`,`widget_id` FROM `WidgetsGalleryItems` WHERE `widget_id` IN (");
        StringUtil.appendPlaceholders(sql, map.size());
        sql.append(")");
        // The second argument is the number of bind slots, one per key.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), map.size());
        for (int i = 0; i < map.size(); i++) {
            // SQL placeholders are 1-based while keyAt is 0-based.
            statement.bindLong(i + 1, map.keyAt(i));
        }
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "widget_id");
            // If the result has no widget_id column, no rows are matched and the lists stay as
            // given.
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // A row whose key maps to a null list is skipped.
                ArrayList<WidgetsGalleryItems> items = map.get(cursor.getLong(keyIndex), null);
                if (items != null) {
                    // Columns are read by position in the SELECT order. The nullable ones are
                    // checked with isNull, so SQL NULL becomes null rather than 0.
                    items.add(new WidgetsGalleryItems(cursor.getInt(0), cursor.getString(1),
                            cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)),
                            cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)),
                            cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5)),
                            cursor.getInt(6)));
                }
            }
        } finally {
            // The cursor is closed and the query released even when building a row throws.
            cursor.close();
            statement.release();
        }
    }
}
