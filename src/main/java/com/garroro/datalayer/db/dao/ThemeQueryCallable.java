/*
 * Runs a prepared Room query on the ThemeDaoImpl database and turns each result row into a Theme,
 * returning the rows as a list. The 29 column indexes are resolved by name once. Every row is then
 * read in column order and passed to the Theme constructor in that same order. Text columns and
 * the two nullable int columns keep NULL as null, while two integer columns are read as booleans.
 * The cursor is closed at the end of call, but the query is released only in finalize.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Theme;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ThemeQueryCallable implements Callable {
    /**
     * Supplies the database the query runs against; only its database field is read.
     */
    public final ThemeDaoImpl dao;
    /**
     * Holds the bound query, which is reused on each call and not released until finalize.
     */
    public final RoomSQLiteQuery query;
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // These are declared before the loop and set again for each row: valueOf holds
        // style_group_only, string holds color_text_body and valueOf2 holds main_event_type.
        Boolean valueOf;
        String string;
        Integer valueOf2;
        // The cursor is not copied into memory first, and the query runs with no cancellation
        // signal.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // A lookup throws if the result has no column with that name, so a query that selects
            // fewer columns fails before the loop.
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "swatch");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "designer_id");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "app_image");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "web_multi_image");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "web_single_image");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "background_image");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "app_layout");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "font_package");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_show");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_shape");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "color_1_exact");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "color_2_dark");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "color_3_light");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "color_4_accent");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "color_5_shapes");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_nav");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_text_title");
            int column21 = CursorUtil.getColumnIndexOrThrow(cursor, "color_band");
            int column22 = CursorUtil.getColumnIndexOrThrow(cursor, "color_interior");
            int column23 = CursorUtil.getColumnIndexOrThrow(cursor, "color_overlay");
            int column24 = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_body");
            int column25 = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_on_band");
            int column26 = CursorUtil.getColumnIndexOrThrow(cursor, "popularity");
            int column27 = CursorUtil.getColumnIndexOrThrow(cursor, "main_event_type");
            int column28 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int column29 = CursorUtil.getColumnIndexOrThrow(cursor, "style_group_only");
            // Capacity is set to the row count; a query with no rows returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i2 = cursor.getInt(column);
                // parent_id can be NULL, and a NULL becomes a null Integer rather than 0.
                Integer valueOf3 = cursor.isNull(column2) ? null : Integer.valueOf(cursor.getInt(column2));
                String string2 = cursor.isNull(column3) ? null : cursor.getString(column3);
                String string3 = cursor.isNull(column4) ? null : cursor.getString(column4);
                // designer_id is read as a plain int with no null check, and so are app_layout,
                // popularity and position.
                int i3 = cursor.getInt(column5);
                String string4 = cursor.isNull(column6) ? null : cursor.getString(column6);
                String string5 = cursor.isNull(column7) ? null : cursor.getString(column7);
                String string6 = cursor.isNull(column8) ? null : cursor.getString(column8);
                String string7 = cursor.isNull(column9) ? null : cursor.getString(column9);
                int i4 = cursor.getInt(column10);
                String string8 = cursor.isNull(column11) ? null : cursor.getString(column11);
                // app_date_show is stored as an integer flag: any non-zero value, such as 1 or 2,
                // reads as true, and 0 reads as false.
                boolean z = cursor.getInt(column12) != 0;
                String string9 = cursor.isNull(column13) ? null : cursor.getString(column13);
                String string10 = cursor.isNull(column14) ? null : cursor.getString(column14);
                String string11 = cursor.isNull(column15) ? null : cursor.getString(column15);
                String string12 = cursor.isNull(column16) ? null : cursor.getString(column16);
                String string13 = cursor.isNull(column17) ? null : cursor.getString(column17);
                String string14 = cursor.isNull(column18) ? null : cursor.getString(column18);
                String string15 = cursor.isNull(column19) ? null : cursor.getString(column19);
                String string16 = cursor.isNull(column20) ? null : cursor.getString(column20);
                String string17 = cursor.isNull(column21) ? null : cursor.getString(column21);
                String string18 = cursor.isNull(column22) ? null : cursor.getString(column22);
                String string19 = cursor.isNull(column23) ? null : cursor.getString(column23);
                String string20 = cursor.isNull(column24) ? null : cursor.getString(column24);
                String string21 = cursor.isNull(column25) ? null : cursor.getString(column25);
                int i5 = cursor.getInt(column26);
                // Both branches copy color_text_body into string; they differ only in
                // main_event_type, so a NULL there passes a null Integer to Theme.
                if (cursor.isNull(column27)) {
                    string = string20;
                    valueOf2 = null;
                } else {
                    string = string20;
                    valueOf2 = Integer.valueOf(cursor.getInt(column27));
                }
                int i6 = cursor.getInt(column28);
                // style_group_only follows the same rule: any non-zero value means true.
                if (cursor.getInt(column29) != 0) {
                    valueOf = true;
                } else {
                    valueOf = false;
                }
                // Arguments follow the column order, with string carrying color_text_body as
                // argument 24 and valueOf2 carrying main_event_type as argument 27.
                arrayList.add(new Theme(i2, valueOf3, string2, string3, i3, string4, string5, string6, string7, i4, string8, z, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string, string21, i5, valueOf2, i6, valueOf.booleanValue()));
            }
            return arrayList;
        } finally {
            // Closed whether mapping finishes or throws, so the cursor is never left open.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Hands the query back to Room's pool; waiting until finalize keeps its bound arguments
        // valid for later calls.
        this.query.release();
    }
    public ThemeQueryCallable(ThemeDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
