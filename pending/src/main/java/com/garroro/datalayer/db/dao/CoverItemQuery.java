package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.CoverItem;

import java.util.concurrent.Callable;

/**
 * Reads only the first result row into a CoverItem, and gives null when there are no rows.
 */
public final class CoverItemQuery implements Callable<CoverItem> {
    public final androidx.room.s_2 statement;
    public final CoverDaoImpl daoImpl;

    // The query is only released once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public CoverItemQuery(CoverDaoImpl coverDaoImpl, androidx.room.s_2 query) {
        this.daoImpl = coverDaoImpl;
        this.statement = query;
    }

    @Override
    public final CoverItem call() throws Exception {
        // The cursor is closed in finally, but the statement stays open until finalize, so
        // repeated calls reuse it.
        Cursor cursor = androidx.core.view.y0_2.i(this.daoImpl.database, this.statement, false);
        try {
            int idIndex = com.google.firebase.sessions.s_2.x(cursor, "id");
            int eventIdIndex = com.google.firebase.sessions.s_2.x(cursor, "event_id");
            int title1Index = com.google.firebase.sessions.s_2.x(cursor, "title1");
            int title2Index = com.google.firebase.sessions.s_2.x(cursor, "title2");
            int textIndex = com.google.firebase.sessions.s_2.x(cursor, "text");
            int sliderTypeIndex = com.google.firebase.sessions.s_2.x(cursor, "slider_type");
            int videoIndex = com.google.firebase.sessions.s_2.x(cursor, "video");
            int hasDateIndex = com.google.firebase.sessions.s_2.x(cursor, "has_date");
            int hasRsvpIndex = com.google.firebase.sessions.s_2.x(cursor, "has_rsvp");
            int hasAddrIndex = com.google.firebase.sessions.s_2.x(cursor, "has_addr");
            int hasBgIndex = com.google.firebase.sessions.s_2.x(cursor, "has_bg");
            int colorBgIndex = com.google.firebase.sessions.s_2.x(cursor, "color_bg");
            int colorTextIndex = com.google.firebase.sessions.s_2.x(cursor, "color_text");
            CoverItem coverItem;
            // Any rows after the first are ignored.
            if (cursor.moveToFirst()) {
                // id, event_id and slider_type are read as plain ints. The has_ flags count any
                // non-zero value as true. title1, title2, text, video and both colours may be
                // null.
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
