/*
 * Reads the rows of a Room query on a GuestDao's database and turns them into GuestAccess objects.
 * The constructor takes the DAO and an already bound RoomSQLiteQuery. Each call() runs that query
 * and looks up every column index by name once before the loop. It then builds one object per row
 * and closes the cursor in a finally block. call() never releases the statement, so the same
 * instance can run it again until finalize hands it back.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.GuestAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Turns every row of the cursor into one GuestAccess, keeping the cursor's row order.
 */
public final class GuestListCallable implements Callable<List<GuestAccess>> {

    public final GuestDao dao;
    public final RoomSQLiteQuery statement;

    public GuestListCallable(GuestDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // This returns the query to Room's pool. It happens only when the object is collected, so
        // every earlier call() still runs against the same bound arguments.
        this.statement.release();
    }

    @Override
    public final List<GuestAccess> call() throws Exception {
        GuestDao dao = this.dao;
        // The false means DBUtil does not copy the cursor into memory, and the null means no
        // cancellation signal is passed.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            // Each lookup throws if the result has no column of that name, and this happens before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int guestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guest_id");
            int subEventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_event_id");
            int attendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attend");
            int rsvpTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_ts");
            int guestFnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guest_fn");
            int guestLnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guest_ln");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");

            // The list is sized to the row count up front, so an empty result gives an empty list
            // rather than null.
            List<GuestAccess> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // These ints are read without an isNull check, unlike the nullable columns below.
                int id = cursor.getInt(idIndex);
                int guestId = cursor.getInt(guestIdIndex);
                int subEventId = cursor.getInt(subEventIdIndex);

                String attend = cursor.isNull(attendIndex) ? null : cursor.getString(attendIndex);
                // The value is checked with isNull first and boxed into a Long, so a NULL rsvp_ts
                // stays null instead of being read as 0.
                Long rsvpTimestamp = cursor.isNull(rsvpTimestampIndex) ? null : cursor.getLong(rsvpTimestampIndex);
                String guestFn = cursor.isNull(guestFnIndex) ? null : cursor.getString(guestFnIndex);
                String guestLn = cursor.isNull(guestLnIndex) ? null : cursor.getString(guestLnIndex);

                int groupId = cursor.getInt(groupIdIndex);

                GuestAccess guest = new GuestAccess(
                        id,
                        guestId,
                        subEventId,
                        attend,
                        rsvpTimestamp,
                        guestFn,
                        guestLn,
                        groupId
                );

                result.add(guest);
            }

            return result;
        } finally {
            // The cursor is closed even when a column lookup or a row read throws.
            cursor.close();
        }
    }
}
