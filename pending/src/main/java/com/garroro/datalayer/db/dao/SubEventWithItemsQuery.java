package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.model.GuestAccess;
import app.model.SubEventDetails;

import com.garroro.datalayer.db.dto.SubEvent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads sub events with their guest access lists. Reading the rows and passing them to fetchGuests
 * both happen between db.c() and db.l().
 */
public final class SubEventWithItemsQuery implements Callable {
    public final GuestDao dao;
    public final androidx.room.s_2 statement;

    public SubEventWithItemsQuery(GuestDao dao, androidx.room.s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        GuestDao dao = this.dao;
        RoomDatabase db = dao.db;
        db.c();
        try {
            Cursor cursor = androidx.core.view.y0_2.i(db, this.statement, true);
            try {
                int idIndex = com.google.firebase.sessions.s_2.x(cursor, "id");
                int isMainIndex = com.google.firebase.sessions.s_2.x(cursor, "is_main");
                int nameIndex = com.google.firebase.sessions.s_2.x(cursor, "name");
                int positionIndex = com.google.firebase.sessions.s_2.x(cursor, "position");
                int venueIndex = com.google.firebase.sessions.s_2.x(cursor, "venue");
                int urlIndex = com.google.firebase.sessions.s_2.x(cursor, "url");
                int isPublicIndex = com.google.firebase.sessions.s_2.x(cursor, "is_public");
                int isRsvpIndex = com.google.firebase.sessions.s_2.x(cursor, "is_rsvp");
                int rsvpByTsIndex = com.google.firebase.sessions.s_2.x(cursor, "rsvp_by_ts");
                int isRsvpAdultsOnlyIndex = com.google.firebase.sessions.s_2.x(cursor, "is_rsvp_adults_only");
                int tzIndex = com.google.firebase.sessions.s_2.x(cursor, "tz");
                int tsStartIndex = com.google.firebase.sessions.s_2.x(cursor, "ts_start");
                int tsEndIndex = com.google.firebase.sessions.s_2.x(cursor, "ts_end");
                int line1Index = com.google.firebase.sessions.s_2.x(cursor, "line1");
                int line2Index = com.google.firebase.sessions.s_2.x(cursor, "line2");
                int cityIndex = com.google.firebase.sessions.s_2.x(cursor, "city");
                int stateIndex = com.google.firebase.sessions.s_2.x(cursor, "state");
                int zipIndex = com.google.firebase.sessions.s_2.x(cursor, "zip");
                int countryIndex = com.google.firebase.sessions.s_2.x(cursor, "country");
                int countryShortIndex = com.google.firebase.sessions.s_2.x(cursor, "country_short");
                int phoneIndex = com.google.firebase.sessions.s_2.x(cursor, "phone");
                int hostIndex = com.google.firebase.sessions.s_2.x(cursor, "host");

                // collect the sub event ids first so the related rows can be loaded in one pass
                p.e_2<ArrayList<GuestAccess>> guestsBySubEvent = new p.e_2<>();
                while (cursor.moveToNext()) {
                    // Ids are read as long here and again at the lookup below, so the keys match.
                    // Duplicate ids share one list: two rows with id 4 give one entry for key 4.
                    long key = cursor.getLong(idIndex);
                    if ((ArrayList) guestsBySubEvent.e(key, null) == null) {
                        guestsBySubEvent.h(key, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row. Without it, the second loop's moveToNext would
                // return false at once and the result would be empty.
                cursor.moveToPosition(-1);
                // fetchGuests receives one empty list per distinct sub event id before any
                // SubEvent is built.
                dao.fetchGuests(guestsBySubEvent);

                // One SubEventDetails per cursor row, in cursor order.
                ArrayList list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idIndex);
                    // Flag columns are true for any non-zero value: 1 or 2 give true, 0 gives
                    // false.
                    boolean isMain = cursor.getInt(isMainIndex) != 0;
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    int position = cursor.getInt(positionIndex);
                    String venue = cursor.isNull(venueIndex) ? null : cursor.getString(venueIndex);
                    String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                    boolean isPublic = cursor.getInt(isPublicIndex) != 0;
                    boolean isRsvp = cursor.getInt(isRsvpIndex) != 0;
                    String rsvpByTs = cursor.isNull(rsvpByTsIndex) ? null : cursor.getString(rsvpByTsIndex);
                    boolean isRsvpAdultsOnly = cursor.getInt(isRsvpAdultsOnlyIndex) != 0;
                    String tz = cursor.isNull(tzIndex) ? null : cursor.getString(tzIndex);
                    // Timestamps stay null when the column is NULL, so a missing start or end can
                    // be told apart from 0.
                    Integer tsStart = cursor.isNull(tsStartIndex) ? null : Integer.valueOf(cursor.getInt(tsStartIndex));
                    Integer tsEnd = cursor.isNull(tsEndIndex) ? null : Integer.valueOf(cursor.getInt(tsEndIndex));
                    String line1 = cursor.isNull(line1Index) ? null : cursor.getString(line1Index);
                    String line2 = cursor.isNull(line2Index) ? null : cursor.getString(line2Index);
                    String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                    String zip = cursor.isNull(zipIndex) ? null : cursor.getString(zipIndex);
                    String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                    String countryShort = cursor.isNull(countryShortIndex) ? null : cursor.getString(countryShortIndex);
                    String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                    String host = cursor.isNull(hostIndex) ? null : cursor.getString(hostIndex);
                    SubEvent event = new SubEvent(id, isMain, name, position, venue, url, isPublic, isRsvp, rsvpByTs,
                            isRsvpAdultsOnly, tz, tsStart, tsEnd, line1, line2, city, state, zip, country,
                            countryShort, phone, host);
                    ArrayList guests = (ArrayList) guestsBySubEvent.e(cursor.getLong(idIndex), null);
                    // Falls back to an empty list, so details.guests is never null.
                    if (guests == null) {
                        guests = new ArrayList<>();
                    }
                    SubEventDetails details = new SubEventDetails();
                    details.subEvent = event;
                    details.guests = guests;
                    list.add(details);
                }
                // Reached only after every row is built. If any read throws, db.l() runs without
                // db.p().
                db.p();
                return list;
            } finally {
                // The cursor closes before db.l() in the outer finally.
                cursor.close();
            }
        } finally {
            db.l();
        }
    }
}
