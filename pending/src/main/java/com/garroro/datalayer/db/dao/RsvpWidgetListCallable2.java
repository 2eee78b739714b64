package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import com.garroro.datalayer.db.dto.RSVPWidgetOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns every row of the cursor into one RSVPWidgetOnly, keeping the cursor's row order.
 */
public final class RsvpWidgetListCallable2 implements Callable<List<RSVPWidgetOnly>> {
    public final EventPlannerDao dao;
    public final androidx.room.s_2 statement;

    public RsvpWidgetListCallable2(EventPlannerDao dao, androidx.room.s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<RSVPWidgetOnly> call() throws Exception {
        EventPlannerDao dao = this.dao;
        Cursor cursor = androidx.core.view.y0_2.i(dao.database, statement, false);

        try {
            int indexID = com.google.firebase.sessions.s_2.x(cursor, "rsvp_widget_id");
            int indexTYPE = com.google.firebase.sessions.s_2.x(cursor, "type");
            int indexTYPEID = com.google.firebase.sessions.s_2.x(cursor, "type_id");
            int indexTitle = com.google.firebase.sessions.s_2.x(cursor, "title");
            int indexTitle2 = com.google.firebase.sessions.s_2.x(cursor, "title2");
            int indexText = com.google.firebase.sessions.s_2.x(cursor, "text");
            int indexEnabled = com.google.firebase.sessions.s_2.x(cursor, "enabled");
            int indexPosition = com.google.firebase.sessions.s_2.x(cursor, "position");
            int indexParentId = com.google.firebase.sessions.s_2.x(cursor, "parent_id");
            int indexGuestId = com.google.firebase.sessions.s_2.x(cursor, "guest_id");

            // Sized to the row count. No rows gives an empty list, not null.
            List<RSVPWidgetOnly> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int rsvpWidgetId = cursor.getInt(indexID);
                // type, title, title2 and text are the only fields that may be null. The int
                // columns are read without a null check.
                String type = cursor.isNull(indexTYPE) ? null : cursor.getString(indexTYPE);
                int typeId = cursor.getInt(indexTYPEID);
                String title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                String title2 = cursor.isNull(indexTitle2) ? null : cursor.getString(indexTitle2);
                String text = cursor.isNull(indexText) ? null : cursor.getString(indexText);

                // The flag is stored as an integer. Any nonzero value counts as enabled, so 0
                // gives false and 1 or 2 give true.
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
            // The cursor is closed on both the normal and the exception path.
            cursor.close();
        }
    }
}
