/*
 * Builds a list of ThemeFontPackage objects from the stored query, one per row, against the theme
 * DAO's database. Column positions are looked up by name first. Each row is then read with every
 * column except id treated as nullable. Two integer columns become nullable Booleans. The cursor
 * is closed in finally.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.ThemeFontPackage;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class ThemeFontPackageListQuery implements Callable {
    public final ThemeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ThemeFontPackageListQuery(ThemeDaoImpl themeDao, RoomSQLiteQuery s_2Var) {
        this.dao = themeDao;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, statement, false, null);
        try {
            // getColumnIndexOrThrow throws if any of the ten named columns is missing, so the
            // query must select all of them.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "font");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "leading");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "capitalize");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "kerling");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "lowercase");
            int count = cursor.getCount();
            // The capacity is the row count. Zero rows give an empty list.
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndex);
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                // size and leading stay Integer, so a NULL reaches the object as null rather than
                // 0.
                Integer numValueOf = cursor.isNull(columnIndex5) ? null : Integer.valueOf(cursor.getInt(columnIndex5));
                Integer numValueOf2 = cursor.isNull(columnIndex6) ? null : Integer.valueOf(cursor.getInt(columnIndex6));
                Integer numValueOf3 = cursor.isNull(columnIndex7) ? null : Integer.valueOf(cursor.getInt(columnIndex7));
                // capitalize maps three ways: NULL gives null, 0 gives false, and any other value,
                // such as 1 or 2, gives true.
                Boolean boolValueOf = numValueOf3 == null ? null : Boolean.valueOf(numValueOf3.intValue() != 0);
                Integer numValueOf4 = cursor.isNull(columnIndex8) ? null : Integer.valueOf(cursor.getInt(columnIndex8));
                String string4 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                Integer numValueOf5 = cursor.isNull(columnIndex10) ? null : Integer.valueOf(cursor.getInt(columnIndex10));
                // lowercase is converted the same way inline: NULL gives null, 0 gives false, and
                // any nonzero value gives true. It is the last constructor argument, after kerling
                // and color.
                arrayList.add(new ThemeFontPackage(i, string, string2, string3, numValueOf, numValueOf2, boolValueOf, numValueOf4, string4, numValueOf5 == null ? null : Boolean.valueOf(numValueOf5.intValue() != 0)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The bound query goes back to Room only when this object is finalized, not after each call().
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
