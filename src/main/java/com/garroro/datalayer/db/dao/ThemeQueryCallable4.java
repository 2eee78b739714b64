/*
 * Reads every row of the stored query into a Theme object and returns them as a list, for the
 * theme DAO. It resolves 29 column positions by name. Then, for each row, it reads each column
 * with the type the Theme constructor expects: plain ints and booleans for columns without a NULL
 * check, and Integer or String with a NULL check for the rest. The cursor is closed in finally
 * whether or not the mapping succeeds. The bound query is released only in finalize(), so it stays
 * available across calls.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Theme;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class ThemeQueryCallable4 implements Callable {
    public final ThemeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ThemeQueryCallable4(ThemeDaoImpl themeDao, RoomSQLiteQuery s_2Var) {
        this.dao = themeDao;
        this.statement = s_2Var;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, statement, false, null);
        try {
            // Each lookup throws if its named column is missing, so a query that selects fewer
            // than these 29 columns fails before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "swatch");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "designer_id");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "app_image");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "web_multi_image");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "web_single_image");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "background_image");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "app_layout");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "font_package");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_show");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_shape");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "color_1_exact");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "color_2_dark");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "color_3_light");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "color_4_accent");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "color_5_shapes");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_nav");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_text_title");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "color_band");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "color_interior");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "color_overlay");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_body");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_on_band");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "popularity");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, "main_event_type");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, "style_group_only");
            int count = cursor.getCount();
            // The list is preallocated to the row count. With no rows the loop never runs and an
            // empty list comes back.
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                // id, designer_id, app_layout and popularity use getInt without a NULL check, so a
                // NULL in any of them becomes 0.
                int i2 = cursor.getInt(columnIndex);
                // parent_id keeps NULL as null instead of 0, so a missing parent stays distinct
                // from a parent_id of 0.
                Integer numValueOf = cursor.isNull(columnIndex2) ? null : Integer.valueOf(cursor.getInt(columnIndex2));
                String string = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String string2 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                int i3 = cursor.getInt(columnIndex5);
                String string3 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                String string4 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                String string5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String string6 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                int i4 = cursor.getInt(columnIndex10);
                String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                // app_date_show is stored as an integer: 0 gives false and any other value, such
                // as 1, gives true. A NULL reads as 0 and so gives false.
                boolean z = cursor.getInt(columnIndex12) != 0;
                String string8 = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                // The color columns, from color_1_exact through color_text_on_band, are all
                // nullable strings read in the order they were looked up.
                String string9 = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                String string10 = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                String string11 = cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16);
                String string12 = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                String string13 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                String string14 = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                String string15 = cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20);
                String string16 = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                String string17 = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                String string18 = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                String string19 = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                String string20 = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                int i5 = cursor.getInt(columnIndex26);
                // main_event_type is the second nullable integer, and a NULL stays null.
                Integer numValueOf2 = cursor.isNull(columnIndex27) ? null : Integer.valueOf(cursor.getInt(columnIndex27));
                // position and style_group_only are read inline in the constructor call.
                // style_group_only uses the same rule as app_date_show: nonzero means true. The
                // arguments follow column-index order 1 to 29.
                arrayList.add(new Theme(i2, numValueOf, string, string2, i3, string3, string4, string5, string6, i4, string7, z, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, i5, numValueOf2, cursor.getInt(columnIndex28), cursor.getInt(columnIndex29) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released here rather than at the end of call(), which never releases it.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
