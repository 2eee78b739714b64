/*
 * Implements CoverDao over a RoomDatabase. Write methods hand a Callable to CoroutinesRoom.execute
 * so the work runs as a suspend call. Read methods wrap a bound query in LiveData from the
 * invalidation tracker. Each delete acquires a SharedSQLiteStatement, binds the event id if it has
 * one, and runs it between beginTransaction and endTransaction, releasing the statement in the
 * same finally block. Inserts go through the two insertion adapters built in the constructor, and
 * updateData hands its whole batch to RoomDatabaseKt.withTransaction.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CoverItem;
import app.model.CoverMediaItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.lifecycle.LiveData;

public final class CoverDaoImpl implements CoverDao {
   /**
    * The fields are public because the separate Callables in this package read the database,
    * adapters and statements directly.
    */
   public final RoomDatabase database;
   /**
    * Adapters and statements are built once per DAO and shared by every call; each acquire must be
    * matched by a release so the next caller can reuse the compiled statement.
    */
   public final CoverItemInsertAdapter itemInsertAdapter;
   public final CoverMediaInsertAdapter mediaInsertAdapter;
   public final DeleteItemsByEventStatement deleteItemsByEventStatement;
   public final DeleteAllItemsStatement deleteAllItemsStatement;
   public final DeleteMediaByEventStatement deleteMediaByEventStatement;

   public CoverDaoImpl(RoomDatabase database) {
      this.database = database;
      this.itemInsertAdapter = new CoverItemInsertAdapter(database);
      this.mediaInsertAdapter = new CoverMediaInsertAdapter(database);
      this.deleteItemsByEventStatement = new DeleteItemsByEventStatement(database);
      this.deleteAllItemsStatement = new DeleteAllItemsStatement(database);
      this.deleteMediaByEventStatement = new DeleteMediaByEventStatement(database);
   }

   @Override
   public Object deleteItems(final int eventId, Continuation<? super Unit> continuation) {
      // The true flag runs the Callable on Room's transaction executor; the Callable then opens
      // its own transaction around the delete.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            // Binds the statement that deletes from cover_media_items, so this call removes the
            // media rows for eventId; cover_items rows are deleted by deleteItemsForEvent.
            SharedSQLiteStatement statement = CoverDaoImpl.this.deleteMediaByEventStatement;
            SupportSQLiteStatement compiled = statement.acquire();
            // Index 1 is the only placeholder; eventId 7 deletes every media row whose event_id is
            // 7.
            compiled.bindLong(1, (long)eventId);
            CoverDaoImpl.this.database.beginTransaction();

            Object result;
            try {
               compiled.executeUpdateDelete();
               // Marked successful only after the delete returns; if it throws, endTransaction in
               // finally rolls back and the exception reaches the caller.
               CoverDaoImpl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               CoverDaoImpl.this.database.endTransaction();
               // Release runs even on failure; without it the shared statement stays locked and
               // later calls compile a fresh one.
               statement.release(compiled);
            }

            return result;
         }
      }, continuation);
   }

   public Object deleteItemsForEvent(int eventId, Continuation<? super Unit> continuation) {
      // DeleteItemsByEventCallable removes the cover_items rows for eventId, using the same
      // acquire, transaction and release steps.
      return CoroutinesRoom.execute(this.database, true, new DeleteItemsByEventCallable(this, eventId), continuation);
   }

   @Override
   public Object deleteAllCovers(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            // Nothing is bound, so the statement empties cover_items for every event and leaves
            // cover_media_items untouched.
            SharedSQLiteStatement statement = CoverDaoImpl.this.deleteAllItemsStatement;
            SupportSQLiteStatement compiled = statement.acquire();
            CoverDaoImpl.this.database.beginTransaction();

            Object result;
            try {
               compiled.executeUpdateDelete();
               CoverDaoImpl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               CoverDaoImpl.this.database.endTransaction();
               statement.release(compiled);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object insertCover(CoverItem item, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new InsertItemCallable(this, item), continuation);
   }

   @Override
   public Object updateData(CoverItem item, List<CoverMediaItem> mediaItems, int eventId, Continuation<? super Unit> continuation) {
      // withTransaction runs ReplaceCoverTransaction in one transaction, so its steps commit
      // together or roll back together.
      return RoomDatabaseKt.withTransaction(this.database, new ReplaceCoverTransaction(this, item, mediaItems, eventId), continuation);
   }

   @Override
   public Object insertItems(List<CoverMediaItem> mediaItems, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new InsertMediaCallable(this, mediaItems), continuation);
   }

   @Override
   public LiveData getItem(int eventId) {
      // With limit 1, at most one row per event reaches CoverItemQuery, even if several rows share
      // an event_id.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cover_items where event_id=? limit 1", 1);
      query.bindLong(1, (long)eventId);
      // The LiveData reruns CoverItemQuery whenever a write invalidates cover_items, so observers
      // see each insert or delete on that table.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"cover_items"}, false, new CoverItemQuery(this, query));
   }

   @Override
   public LiveData observeCover(int eventId) {
      // Rows are sorted by position, the value CoverMediaInsertAdapter binds at index 4.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cover_media_items where event_id=? order by position", 1);
      query.bindLong(1, (long)eventId);
      // Only changes to cover_media_items trigger a requery; writes to cover_items do not refresh
      // this LiveData.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"cover_media_items"}, false, new EventImageListCallable(this, query));
   }
}
