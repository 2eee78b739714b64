package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.b_2;
import androidx.room.s_2;
import androidx.room.t_2;

import app.model.EmailTemplate;

import kotlin.coroutines.Continuation;

import runtime.UnitValue;

import sqlite.SqlStatement;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The three statement helpers are built once per DAO and reused by every call.
 */
public final class EmailTemplateDaoImpl implements EmailTemplatesDao {
    public final RoomDatabase database;
    public final EmailTemplateInsertAdapter __insertAdapterOfEmailTemplate;
    public final EmailTemplateDeleteByEventStatement __preparedStmtOfDeleteByEvent;
    public final EmailTemplateDeleteAllStatement __preparedStmtOfDeleteAll;

    public EmailTemplateDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertAdapterOfEmailTemplate = new EmailTemplateInsertAdapter(roomDatabase);
        this.__preparedStmtOfDeleteByEvent = new EmailTemplateDeleteByEventStatement(roomDatabase);
        this.__preparedStmtOfDeleteAll = new EmailTemplateDeleteAllStatement(roomDatabase);
    }

    @Override
    public final Object insert(final List<EmailTemplate> list, Continuation<? super UnitValue> continuation) {
        // p() sits after the write inside the try, so it runs only if the write does not throw.
        // l() in finally runs either way.
        return b_2.d(this.database, new Callable<UnitValue>() {
            @Override
            public UnitValue call() {
                EmailTemplateDaoImpl.this.database.c();
                try {
                    // The adapter's SQL is INSERT OR REPLACE, so a template whose id is already
                    // stored overwrites that row.
                    EmailTemplateDaoImpl.this.__insertAdapterOfEmailTemplate.f((List) list);
                    EmailTemplateDaoImpl.this.database.p();
                    return UnitValue.INSTANCE;
                } finally {
                    EmailTemplateDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super UnitValue> continuation) {
        return b_2.d(this.database, new Callable<UnitValue>() {
            @Override
            public UnitValue call() {
                SharedSQLiteStatement sharedSQLiteStatement = EmailTemplateDaoImpl.this.__preparedStmtOfDeleteAll;
                // The statement is taken from the shared holder and handed back in finally,
                // whether the delete succeeds or throws.
                SqlStatement statement = sharedSQLiteStatement.a();
                RoomDatabase roomDatabase = EmailTemplateDaoImpl.this.database;
                roomDatabase.c();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.p();
                    return UnitValue.INSTANCE;
                } finally {
                    roomDatabase.l();
                    sharedSQLiteStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateData(int i, List list, Continuation continuation) {
        EmailTemplateUpdateBlock block = new EmailTemplateUpdateBlock(this, list, i);
        return RoomDatabaseKt.a(this.database, block, continuation);
    }

    @Override
    public final t_2 observeByType(int i) {
        // The single placeholder is bound below at index 1, which is 1-based. The results come
        // newest modify_time first.
        s_2 s_2VarE = s_2.e(1, "select * from email_templates where event_id=? order by modify_time desc");
        s_2VarE.H(1, i);
        // EmailTemplateListQuery never releases the statement in call(). So this statement is
        // bound once and reused for each run.
        return this.database.e.b(new String[]{"email_templates"}, false, new EmailTemplateListQuery(this, s_2VarE));
    }

    public final Object deleteByEvent(final int i, Continuation<? super UnitValue> continuation) {
        return b_2.d(this.database, new Callable<UnitValue>() {
            @Override
            public UnitValue call() {
                SharedSQLiteStatement sharedSQLiteStatement = EmailTemplateDaoImpl.this.__preparedStmtOfDeleteByEvent;
                SqlStatement statement = sharedSQLiteStatement.a();
                // The statement must be bound before it runs. Index 1 matches the single ? in
                // EmailTemplateDeleteByEventStatement.
                statement.bindLong(1, i);
                RoomDatabase roomDatabase = EmailTemplateDaoImpl.this.database;
                roomDatabase.c();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.p();
                    return UnitValue.INSTANCE;
                } finally {
                    roomDatabase.l();
                    sharedSQLiteStatement.c(statement);
                }
            }
        }, continuation);
    }
}
