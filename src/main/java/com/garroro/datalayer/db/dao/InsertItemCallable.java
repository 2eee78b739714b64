/*
 * Inserts one CoverItem through the DAO's insertion adapter inside a transaction. If insert
 * throws, endTransaction in finally rolls back and the exception propagates; otherwise it commits.
 */
package com.garroro.datalayer.db.dao;

import app.model.CoverItem;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertItemCallable implements Callable {
   public final CoverDaoImpl daoImpl;
   public final CoverItem item;

   public InsertItemCallable(CoverDaoImpl daoImpl, CoverItem item) {
      this.daoImpl = daoImpl;
      this.item = item;
   }

   @Override
   public final Object call() throws Exception {
      this.daoImpl.database.beginTransaction();

      Object result;
      try {
         this.daoImpl.itemInsertAdapter.insert(this.item);
         this.daoImpl.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.daoImpl.database.endTransaction();
      }

      return result;
   }
}
