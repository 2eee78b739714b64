/*
 * Runs a prepared Room query against the database held by a CurrentThemeDao and maps each result
 * row to a CurrentFont, returning them in cursor order as an ArrayList. Column positions are
 * resolved by name once, before the row loop. The cursor is closed whether mapping finishes or
 * throws. The query statement is released only when the callable is finalized.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.CurrentFont;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FontQueryCallable implements Callable {
    public final CurrentThemeDao daoImpl;
    public final RoomSQLiteQuery statement;

    public FontQueryCallable(CurrentThemeDao daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ArrayList fonts;
        // Neither an in-memory copy of the cursor nor a cancellation signal is requested, so rows
        // are read straight from the live cursor.
        Cursor cursor = DBUtil.query(this.daoImpl.get__db(), this.statement, false, null);
        try {
            // A column missing from the result makes CursorUtil throw IllegalArgumentException
            // here, before any row is read.
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int fontNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "font_name");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int leadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leading");
            int capitalizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capitalize");
            int kerningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kerning");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int lowercaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowercase");
            // The list is sized from the row count up front; an empty result gives an empty list,
            // never null.
            fonts = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int eventId = cursor.getInt(eventIdIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String fontName = cursor.isNull(fontNameIndex) ? null : cursor.getString(fontNameIndex);
                int size = cursor.getInt(sizeIndex);
                Integer leading = cursor.isNull(leadingIndex) ? null : Integer.valueOf(cursor.getInt(leadingIndex));
                Integer capitalizeValue = cursor.isNull(capitalizeIndex) ? null : Integer.valueOf(cursor.getInt(capitalizeIndex));
                // SQLite has no boolean type, so capitalize is kept as an integer: NULL stays
                // null, 0 becomes false, and any other value, such as 1 or 2, becomes true.
                Boolean capitalize = capitalizeValue == null ? null : Boolean.valueOf(capitalizeValue.intValue() != 0);
                Integer kerning = cursor.isNull(kerningIndex) ? null : Integer.valueOf(cursor.getInt(kerningIndex));
                int color = cursor.getInt(colorIndex);
                Integer lowercaseValue = cursor.isNull(lowercaseIndex) ? null : Integer.valueOf(cursor.getInt(lowercaseIndex));
                // lowercase is converted inline by the same three-way rule as capitalize, while
                // event_id, size and color are read as plain ints with no null check.
                fonts.add(new CurrentFont(eventId, type, fontName, size, leading, capitalize, kerning, color, lowercaseValue != null ? Boolean.valueOf(lowercaseValue.intValue() != 0) : null));
            }
            return fonts;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a constructor call
            // throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Hands the statement back to Room; call does not release it itself, so it stays usable
        // until this object is collected.
        this.statement.release();
    }
}
