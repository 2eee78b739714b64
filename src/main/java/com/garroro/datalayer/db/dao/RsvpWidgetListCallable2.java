/*
 * Runs a Room query on the SubEventsDaoImpl's database and maps each row into an RSVPWidgetOnly,
 * keeping the cursor's row order. call() resolves ten column indices by name, reads every row and
 * closes the cursor in finally. The bound statement is released only in finalize, so repeated
 * call() invocations can reuse it.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import com.garroro.datalayer.db.dto.RSVPWidgetOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RsvpWidgetListCallable2 implements Callable<List<RSVPWidgetOnly>> {
    public final SubEventsDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public RsvpWidgetListCallable2(SubEventsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Returning the statement to Room's pool here rather than in call() keeps it valid for
        // every later call().
        this.statement.release();
    }

    @Override
    public final List<RSVPWidgetOnly> call() throws Exception {
        SubEventsDaoImpl dao = this.dao;
        // The false means the cursor is not copied into memory, and the null means no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            // Each lookup throws before any row is read if the query did not select that column
            // name.
            int indexID = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_widget_id");
            int indexTYPE = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int indexTYPEID = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
            int indexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexTitle2 = CursorUtil.getColumnIndexOrThrow(cursor, "title2");
            int indexText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int indexEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int indexPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int indexParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int indexGuestId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_id");

            // The list is pre-sized to the row count and is returned empty when there are no rows.
            List<RSVPWidgetOnly> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int rsvpWidgetId = cursor.getInt(indexID);
                // The text columns are null-checked first, so a SQL NULL becomes a Java null.
                String type = cursor.isNull(indexTYPE) ? null : cursor.getString(indexTYPE);
                int typeId = cursor.getInt(indexTYPEID);
                String title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                String title2 = cursor.isNull(indexTitle2) ? null : cursor.getString(indexTitle2);
                String text = cursor.isNull(indexText) ? null : cursor.getString(indexText);

                // The flag is stored as an integer, and any nonzero value counts as true: for
                // example 1 gives true and 0 gives false.
                boolean isEnabled = cursor.getInt(indexEnabled) != 0;
                int position = cursor.getInt(indexPosition);
                int parentId = cursor.getInt(indexParentId);
                int guestId = cursor.getInt(indexGuestId);

                RSVPWidgetOnly widget = new RSVPWidgetOnly(
                        rsvpWidgetId, type, typeId, title, title2, text,
                        isEnabled, position, parentId, guestId
                );

                result.add(widget);
            }

            return result;
        } finally {
            // The finally block closes the cursor even when mapping throws part way through.
            cursor.close();
        }
    }
}
