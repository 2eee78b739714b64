package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.model.CoAdmin;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for co_admins. Each write runs its SQL between db.c() and db.l(), and db.p() is reached
 * only when that SQL call returns without throwing.
 */
public final class CoAdminDaoImpl implements CoAdminsDao {
    public final RoomDatabase db;
    public final CoAdminInsertAdapter insertAdapter;
    public final CoAdminDeleteAllStatement deleteAllStatement;
    public final CoAdminDeleteByIdStatement deleteByIdStatement;

    public CoAdminDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new CoAdminInsertAdapter(database);
        this.deleteAllStatement = new CoAdminDeleteAllStatement(database);
        this.deleteByIdStatement = new CoAdminDeleteByIdStatement(database);
    }

    @Override
    public Object insertCoAdmins(final List<CoAdmin> coAdmins, kotlin.coroutines.c_2<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.db, new Callable() {
            @Override
            public java.lang.Object call() throws java.lang.Exception {
                db.c();
                try {
                    insertAdapter.f(coAdmins);
                    db.p();
                    return u8.o_2.a;
                } finally {
                    // Runs on both paths, so a throwing insert still reaches db.l() but skips
                    // db.p().
                    db.l();
                }
            }
        }, continuation);
    }

    public Object deleteAll(kotlin.coroutines.c_2<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.db, new Callable() {
            @Override
            public java.lang.Object call() throws java.lang.Exception {
                r1.f_2 statement = deleteAllStatement.a();
                RoomDatabase roomDatabase = db;
                roomDatabase.c();
                try {
                    statement.q();
                    roomDatabase.p();
                    return u8.o_2.a;
                } finally {
                    roomDatabase.l();
                    // The statement from a() is handed back only after db.l(), even when q()
                    // throws.
                    deleteAllStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateCoAdmins(List<CoAdmin> list, kotlin.coroutines.c_2<? super u8.o_2> continuation) {
        return RoomDatabaseKt.a(this.db, new DaoSuspendAdapter(this, list, 0), continuation);
    }

    @Override
    public androidx.room.t_2 getCoAdmins() {
        androidx.room.s_2 statement = androidx.room.s_2.e(0, "select * from co_admins order by id");
        // co_admins is the only table this query reads and the only one listed here.
        return this.db.e.b(new String[]{"co_admins"}, false, new CoAdminQuery(this, statement));
    }

    @Override
    public Object deleteCoAdmin(final int id, kotlin.coroutines.c_2<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.db, new Callable() {
            @Override
            public java.lang.Object call() throws java.lang.Exception {
                r1.f_2 statement = deleteByIdStatement.a();
                // Position 1 is the single ? in "where id=?". An id with no row deletes nothing.
                statement.H(1, id);
                RoomDatabase roomDatabase = db;
                roomDatabase.c();
                try {
                    statement.q();
                    roomDatabase.p();
                    return u8.o_2.a;
                } finally {
                    roomDatabase.l();
                    deleteByIdStatement.c(statement);
                }
            }
        }, continuation);
    }
}
