/*
 * Runs the stored query against the clear-table DAO's database and turns at most one row into an
 * Account. The fifteen column positions are resolved by name, and then only the first row is read.
 * Any further rows are ignored, and an empty result yields null. The cursor is closed in finally,
 * and the bound query is released in finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.Account;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class UserQueryCallable implements Callable {
    public final ClearTableDao dao;
    public final RoomSQLiteQuery statement;

    public UserQueryCallable(ClearTableDao clearTableDao, RoomSQLiteQuery s_2Var) {
        this.dao = clearTableDao;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, statement, false, null);
        try {
            // If any of the fifteen names is missing from the result, getColumnIndexOrThrow throws
            // before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "authv");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "addr1");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "addr2");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "country_long");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "country_short");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "name_first");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "name_last");
            // This stays null unless moveToFirst() succeeds, so callers get null rather than an
            // exception when no row matches.
            Account account = null;
            // An if rather than a loop means only the first row is mapped. When several rows
            // match, which one comes first depends on the query's ordering.
            if (cursor.moveToFirst()) {
                // id and uid are read with getInt and no NULL check, so a NULL in either becomes
                // 0.
                int i = cursor.getInt(columnIndex);
                // authv and the remaining text columns keep SQL NULL as null.
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                int i2 = cursor.getInt(columnIndex3);
                String string2 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String string3 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                String string4 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                String string5 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                String string6 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String string7 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                String string8 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                String string9 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                String string10 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                String string11 = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                String string12 = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                // name_last follows the same NULL-to-null rule as the other strings, written as a
                // separate if.
                String string13 = null;
                if (!cursor.isNull(columnIndex15)) {
                    string13 = cursor.getString(columnIndex15);
                }
                // The arguments follow column-index order: id, authv, uid, then email through
                // name_last.
                account = new Account(i, string, i2, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13);
            }
            return account;
        } finally {
            cursor.close();
        }
    }

    /**
     * The bound query is returned only when this callable is finalized.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
