/*
 * Runs a Room query against the database of a CoverDaoImpl and maps the first row of the result,
 * if there is one, into a CoverItem, or returns null when there are no rows. The RoomSQLiteQuery
 * passed to the constructor is kept for the callable's whole life. call() closes only its cursor,
 * so the same query runs on every call, and the query goes back to Room only in finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.CoverItem;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CoverItemQuery implements Callable<CoverItem> {
    public final RoomSQLiteQuery statement;
    public final CoverDaoImpl daoImpl;

    // The query is only released once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public CoverItemQuery(CoverDaoImpl coverDaoImpl, RoomSQLiteQuery query) {
        this.daoImpl = coverDaoImpl;
        this.statement = query;
    }

    @Override
    public final CoverItem call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory, and null means the
        // query runs without a cancellation signal.
        Cursor cursor = DBUtil.query(this.daoImpl.database, this.statement, false, null);
        try {
            // Each index is looked up by column name before any row is read, so a result that
            // lacks one of these columns throws here instead of yielding a partial item.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int title1Index = CursorUtil.getColumnIndexOrThrow(cursor, "title1");
            int title2Index = CursorUtil.getColumnIndexOrThrow(cursor, "title2");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int sliderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slider_type");
            int videoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            int hasDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_date");
            int hasRsvpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_rsvp");
            int hasAddrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_addr");
            int hasBgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_bg");
            int colorBgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_bg");
            int colorTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_text");
            CoverItem coverItem;
            if (cursor.moveToFirst()) {
                // Nullable text columns are checked with isNull first, and the four has_ flags
                // become true for any nonzero value, so a stored 1 or 2 both read as true.
                coverItem = new CoverItem(cursor.getInt(idIndex), cursor.getInt(eventIdIndex), cursor.isNull(title1Index) ? null : cursor.getString(title1Index), cursor.isNull(title2Index) ? null : cursor.getString(title2Index), cursor.isNull(textIndex) ? null : cursor.getString(textIndex), cursor.getInt(sliderTypeIndex), cursor.isNull(videoIndex) ? null : cursor.getString(videoIndex), cursor.getInt(hasDateIndex) != 0, cursor.getInt(hasRsvpIndex) != 0, cursor.getInt(hasAddrIndex) != 0, cursor.getInt(hasBgIndex) != 0, cursor.isNull(colorBgIndex) ? null : cursor.getString(colorBgIndex), cursor.isNull(colorTextIndex) ? null : cursor.getString(colorTextIndex));
            } else {
                coverItem = null;
            }
            return coverItem;
        } finally {
            cursor.close();
        }
    }
}
