/*
 * Reads and writes rows of the email_templates table through Room, with suspend-style writes and a
 * LiveData read. insert, deleteAll and deleteByEvent each wrap their work in a Callable that
 * CoroutinesRoom.execute runs with the in-transaction flag set to true. Inside, each Callable
 * opens its own transaction, marks it successful only after the statement returns, and ends it in
 * finally. The two delete methods borrow a prepared statement from a SharedSQLiteStatement field
 * and hand it back after the transaction closes. observeByType builds a one-parameter query that
 * the invalidation tracker reruns through EmailTemplateListQuery. updateData hands its work to
 * SuspendInvokeFunction under withTransaction.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import app.model.EmailTemplate;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class EmailTemplateDaoImpl implements EmailTemplatesDao {
    public final RoomDatabase database;
    public final EmailTemplateInsertAdapter __insertAdapterOfEmailTemplate;
    /**
     * Its SQL has one parameter, the event id, which deleteByEvent binds at index 1.
     */
    public final EmailTemplateDeleteByEventStatement __preparedStmtOfDeleteByEvent;
    public final EmailTemplateDeleteAllStatement __preparedStmtOfDeleteAll;

    /**
     * All four fields are built from the same database, so the adapter and statements run on the
     * connection whose transactions these methods open.
     */
    public EmailTemplateDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertAdapterOfEmailTemplate = new EmailTemplateInsertAdapter(roomDatabase);
        this.__preparedStmtOfDeleteByEvent = new EmailTemplateDeleteByEventStatement(roomDatabase);
        this.__preparedStmtOfDeleteAll = new EmailTemplateDeleteAllStatement(roomDatabase);
    }

    @Override
    public final Object insert(final List<EmailTemplate> list, Continuation<? super Unit> continuation) {
        // setTransactionSuccessful() sits after the write inside the try, so it runs only if the write does not throw.
        // endTransaction() in finally runs either way.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EmailTemplateDaoImpl.this.database.beginTransaction();
                try {
                    // The raw cast passes the typed list to the adapter, which binds each
                    // EmailTemplate in turn. Because of the adapter's OR REPLACE clause, a row
                    // with an existing id replaces the stored row.
                    EmailTemplateDaoImpl.this.__insertAdapterOfEmailTemplate.insert((List) list);
                    EmailTemplateDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EmailTemplateDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SharedSQLiteStatement sharedSQLiteStatement = EmailTemplateDaoImpl.this.__preparedStmtOfDeleteAll;
                // The statement is borrowed here and released in finally after endTransaction(),
                // so it goes back even when the delete throws.
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                RoomDatabase roomDatabase = EmailTemplateDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    sharedSQLiteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateData(int i, List list, Continuation continuation) {
        // The block gets this DAO, the list and the int. withTransaction runs it inside one
        // transaction, so its steps commit or roll back together.
        SuspendInvokeFunction block = new SuspendInvokeFunction(this, list, i);
        return RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }

    @Override
    public final LiveData observeByType(int i) {
        // The second argument, 1, is the number of bind parameters and matches the single ? for
        // event_id. Rows come back newest first by modify_time.
        RoomSQLiteQuery s_2VarE = RoomSQLiteQuery.acquire("select * from email_templates where event_id=? order by modify_time desc", 1);
        s_2VarE.bindLong(1, i);
        // The table-name array tells the tracker which table's changes trigger a requery. false is
        // the in-transaction flag for running the query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"email_templates"}, false, new EmailTemplateListQuery(this, s_2VarE));
    }

    public final Object deleteByEvent(final int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SharedSQLiteStatement sharedSQLiteStatement = EmailTemplateDaoImpl.this.__preparedStmtOfDeleteByEvent;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                // The event id is bound before the transaction starts. Only rows with that
                // event_id are deleted, and deleting no rows is a normal result.
                statement.bindLong(1, i);
                RoomDatabase roomDatabase = EmailTemplateDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    sharedSQLiteStatement.release(statement);
                }
            }
        }, continuation);
    }
}
