/*
 * Inserts a list of CoverMediaItem rows through the DAO's media adapter in one transaction. A
 * failure on any item rolls back the whole batch, and an empty list commits no rows.
 */
package com.garroro.datalayer.db.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertMediaCallable implements Callable {
   public final CoverDaoImpl daoImpl;
   public final List mediaItems;

   public InsertMediaCallable(CoverDaoImpl daoImpl, List mediaItems) {
      this.daoImpl = daoImpl;
      this.mediaItems = mediaItems;
   }

   @Override
   public final Object call() throws Exception {
      this.daoImpl.database.beginTransaction();

      Object result;
      try {
         this.daoImpl.mediaInsertAdapter.insert((List)this.mediaItems);
         this.daoImpl.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.daoImpl.database.endTransaction();
      }

      return result;
   }
}
