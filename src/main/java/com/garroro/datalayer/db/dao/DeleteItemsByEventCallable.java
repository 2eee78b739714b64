/*
 * Deletes the cover_items rows for one event id in its own transaction, using the DAO's shared
 * delete statement; CoverDaoImpl runs it through CoroutinesRoom.execute.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteItemsByEventCallable implements Callable {
   public final CoverDaoImpl daoImpl;
   public final int eventId;

   public DeleteItemsByEventCallable(CoverDaoImpl daoImpl, int eventId) {
      this.daoImpl = daoImpl;
      this.eventId = eventId;
   }

   @Override
   public final Object call() throws Exception {
      SharedSQLiteStatement statement = this.daoImpl.deleteItemsByEventStatement;
      SupportSQLiteStatement compiled = statement.acquire();
      // Binds the only placeholder, so eventId 3 removes every cover_items row whose event_id is
      // 3.
      compiled.bindLong(1, (long)this.eventId);
      this.daoImpl.database.beginTransaction();

      Object result;
      try {
         compiled.executeUpdateDelete();
         // Set only after the delete returns; a thrown error leaves it unset, so endTransaction
         // rolls back.
         this.daoImpl.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.daoImpl.database.endTransaction();
         // Release runs even when the delete throws, which frees the shared statement for the next
         // caller.
         statement.release(compiled);
      }

      return result;
   }
}
