/*
 * Builds a SubEventDetails for every row of a sub event query, pairing each SubEvent with the
 * GuestAccess list stored under its id. call() walks the cursor twice. The first pass collects the
 * ids into a LongSparseArray of empty lists, which GuestAccessRelation.fetchGuests receives along
 * with the DAO. The second pass builds each SubEvent and attaches the list found under its id. The
 * caller supplies the RoomSQLiteQuery, which is reused on each call and released only in
 * finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.model.GuestAccess;
import app.model.SubEventDetails;

import com.garroro.datalayer.db.dto.SubEvent;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Loads sub events with their guest access lists. Reading the rows and passing them to fetchGuests
 * both happen between db.beginTransaction() and db.endTransaction().
 */
public final class SubEventWithItemsQuery implements Callable {
    public final GuestDao dao;
    public final RoomSQLiteQuery statement;

    public SubEventWithItemsQuery(GuestDao dao, RoomSQLiteQuery statement) {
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
        RoomDatabase db = dao.database;
        // The transaction opens before the query, so the sub event rows and everything fetchGuests
        // reads happen inside one transaction.
        db.beginTransaction();
        try {
            // The cursor is read twice below, so it must stay open across the fetchGuests call;
            // the inner finally closes it.
            Cursor cursor = DBUtil.query(db, this.statement, true, null);
            try {
                // All 22 column positions are resolved by name once. If any column is missing,
                // getColumnIndexOrThrow throws and the transaction ends without being marked
                // successful.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int isMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_main");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                int venueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "venue");
                int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int isPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_public");
                int isRsvpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_rsvp");
                int rsvpByTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_by_ts");
                int isRsvpAdultsOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_rsvp_adults_only");
                int tzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
                int tsStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ts_start");
                int tsEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ts_end");
                int line1Index = CursorUtil.getColumnIndexOrThrow(cursor, "line1");
                int line2Index = CursorUtil.getColumnIndexOrThrow(cursor, "line2");
                int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int zipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
                int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                int countryShortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_short");
                int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");

                // collect the sub event ids first so the related rows can be loaded in one pass
                LongSparseArray<ArrayList<GuestAccess>> guestsBySubEvent = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(idIndex);
                    // The get-then-put keeps one list per distinct id. Ids 3, 7, 3 leave two keys,
                    // 3 and 7, each with one empty list, instead of replacing the list for 3.
                    if ((ArrayList) guestsBySubEvent.get(key, null) == null) {
                        guestsBySubEvent.put(key, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row; without this the second loop's first
                // moveToNext() returns false and the result is empty.
                cursor.moveToPosition(-1);
                // fetchGuests gets the DAO and the map of empty lists; after this call the second
                // pass reads back whatever list is stored under each id.
                GuestAccessRelation.fetchGuests(dao, guestsBySubEvent);

                // Sized to the row count, so a query with no rows returns an empty list and
                // fetchGuests sees an empty map.
                ArrayList list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idIndex);
                    // Flags are stored as integers and any nonzero value reads as true: is_main 1
                    // gives true, 0 gives false.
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
                    // ts_start and ts_end stay null when the column is NULL; otherwise they are
                    // read as int.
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
                    // The lookup uses getLong to match the long keys from the first pass. If no
                    // list is stored for the id, a fresh empty one is used, so details.guests is
                    // never null.
                    ArrayList guests = (ArrayList) guestsBySubEvent.get(cursor.getLong(idIndex), null);
                    if (guests == null) {
                        guests = new ArrayList<>();
                    }
                    SubEventDetails details = new SubEventDetails();
                    details.subEvent = event;
                    details.guests = guests;
                    list.add(details);
                }
                // Reached only after every row is built. If any read throws, db.endTransaction() runs without
                // db.setTransactionSuccessful().
                db.setTransactionSuccessful();
                return list;
            } finally {
                // The cursor closes before db.endTransaction() in the outer finally.
                cursor.close();
            }
        } finally {
            db.endTransaction();
        }
    }
}
