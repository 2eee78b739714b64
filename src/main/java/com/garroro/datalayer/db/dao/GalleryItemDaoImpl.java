/*
 * Gives Room access to gallery items, keyed by event. Inserts and deletes are suspend calls, and
 * each runs in its own transaction on Room's transaction dispatcher, using the adapter and
 * statements built once in the constructor. The two read methods return LiveData that re-query
 * whenever gallery_items changes. updateData runs its block inside a single withTransaction, so
 * its writes become visible together.
 */
package com.garroro.datalayer.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.GalleryItem;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `gallery_items` table. The insert adapter and both delete statements are
 * built once here and reused by every call on this instance.
 */
public final class GalleryItemDaoImpl implements GalleryDao {
    public final RoomDatabase __db;
    public final GalleryItemInsertAdapter __insertionAdapterOfGalleryItem;
    public final GalleryDeleteAllStatement __preparedStmtOfDeleteAllGalleryItems;
    public final GalleryDeleteByEventStatement __preparedStmtOfDeleteByEvent;

    public GalleryItemDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGalleryItem = new GalleryItemInsertAdapter(__db);
        this.__preparedStmtOfDeleteAllGalleryItems = new GalleryDeleteAllStatement(__db);
        this.__preparedStmtOfDeleteByEvent = new GalleryDeleteByEventStatement(__db);
    }

    @Override
    public Object insertGalleryItems(final List<GalleryItem> items, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All items are written under one transaction; if one row fails, the rows
                    // before it in the list are rolled back too.
                    __insertionAdapterOfGalleryItem.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllGalleryItems(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement, or a fresh one if the shared
                // one is in use; the release in finally returns it either way.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGalleryItems.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllGalleryItems.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByEvent(final int eventId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEvent.acquire();
                // The event id is bound before the transaction begins; an event with no items
                // deletes nothing and still commits.
                _stmt.bindLong(1, eventId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByEvent.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * The event's items in gallery order.
     */
    @Override
    public LiveData<List<GalleryItem>> getGalleryItems(final int eventId) {
        // The second argument is the number of placeholders: one here, for event_id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from gallery_items where event_id=? order by position", 1);
        _statement.bindLong(1, eventId);
        // Any change to gallery_items, even for another event, re-runs the query, because Room
        // tracks whole tables.
        return __db.getInvalidationTracker().createLiveData(new String[]{"gallery_items"}, false, new GalleryItemListQuery(this, _statement));
    }

    @Override
    public LiveData<GalleryItem> observeGalleryItem(final int id) {
        // An id that is not in the table gives the query no row to map.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from gallery_items where id=?", 1);
        _statement.bindLong(1, id);
        return __db.getInvalidationTracker().createLiveData(new String[]{"gallery_items"}, false, new GalleryItemQuery(this, _statement));
    }

    @Override
    public Object updateData(final int eventId, final List<GalleryItem> items, final Continuation<? super Unit> $completion) {
        // The block is built from this DAO, the items and the event id, and runs while the
        // transaction is open; this call suspends until the transaction commits or rolls back.
        return RoomDatabaseKt.withTransaction(__db, new DaoInvokeAdapter(this, items, eventId, 0), $completion);
    }
}
