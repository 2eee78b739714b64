package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.Guest;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to a Guest. Unlike the theme reader, call() makes no c(), p()
 * or l() calls around the read.
 */
public final class GuestQueryCallable implements Callable {

    public final GuestDao guestDao;

    public final androidx.room.s_2 query;

    public GuestQueryCallable(GuestDao guestDao, androidx.room.s_2 query) {
        this.guestDao = guestDao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // The query is released only here, because call() leaves it open so the callable can run
        // again.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.core.view.y0_2.i(this.guestDao.database, this.query, false);
        ArrayList<Guest> guests;
        try {
            // Column positions are looked up by name once, before the loop, and every read below
            // uses them.
            int idIndex = com.google.firebase.sessions.s_2.x(cursor, "id");
            int userIdIndex = com.google.firebase.sessions.s_2.x(cursor, "user_id");
            int firstNameIndex = com.google.firebase.sessions.s_2.x(cursor, "first_name");
            int lastNameIndex = com.google.firebase.sessions.s_2.x(cursor, "last_name");
            int emailIndex = com.google.firebase.sessions.s_2.x(cursor, "email");
            int phoneIndex = com.google.firebase.sessions.s_2.x(cursor, "phone");
            int plusOneIndex = com.google.firebase.sessions.s_2.x(cursor, "plus_one");
            int flagsIndex = com.google.firebase.sessions.s_2.x(cursor, "flags");
            int isChildIndex = com.google.firebase.sessions.s_2.x(cursor, "is_child");
            int groupIdIndex = com.google.firebase.sessions.s_2.x(cursor, "group_id");
            int positionIndex = com.google.firebase.sessions.s_2.x(cursor, "position");
            int tagsIndex = com.google.firebase.sessions.s_2.x(cursor, "tags");
            int urlIndex = com.google.firebase.sessions.s_2.x(cursor, "url");
            int line1Index = com.google.firebase.sessions.s_2.x(cursor, "line1");
            int line2Index = com.google.firebase.sessions.s_2.x(cursor, "line2");
            int cityIndex = com.google.firebase.sessions.s_2.x(cursor, "city");
            int stateIndex = com.google.firebase.sessions.s_2.x(cursor, "state");
            int zipIndex = com.google.firebase.sessions.s_2.x(cursor, "zip");
            int countryIndex = com.google.firebase.sessions.s_2.x(cursor, "country");
            int addressPhoneIndex = com.google.firebase.sessions.s_2.x(cursor, "address_phone");
            int attendIndex = com.google.firebase.sessions.s_2.x(cursor, "attend");
            int rsvpTsIndex = com.google.firebase.sessions.s_2.x(cursor, "rsvp_ts");
            int loginIndex = com.google.firebase.sessions.s_2.x(cursor, "login");
            int loginDetailsIndex = com.google.firebase.sessions.s_2.x(cursor, "login_details");
            int isGroupIndex = com.google.firebase.sessions.s_2.x(cursor, "is_group");
            // The list is presized from the row count, so an empty cursor yields an empty list.
            guests = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, plus_one, group_id and position are read without a null check and always
                // become a primitive int.
                int id = cursor.getInt(idIndex);
                Integer userId = cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex));
                String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                int plusOne = cursor.getInt(plusOneIndex);
                String flags = cursor.isNull(flagsIndex) ? null : cursor.getString(flagsIndex);
                // is_child is stored as an integer: 0 is false and any other value is true.
                boolean isChild = cursor.getInt(isChildIndex) != 0;
                int groupId = cursor.getInt(groupIdIndex);
                int position = cursor.getInt(positionIndex);
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String line1 = cursor.isNull(line1Index) ? null : cursor.getString(line1Index);
                String line2 = cursor.isNull(line2Index) ? null : cursor.getString(line2Index);
                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                String zip = cursor.isNull(zipIndex) ? null : cursor.getString(zipIndex);
                String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                String addressPhone = cursor.isNull(addressPhoneIndex) ? null : cursor.getString(addressPhoneIndex);
                String attend = cursor.isNull(attendIndex) ? null : cursor.getString(attendIndex);
                // rsvp_ts is read as a long, so values beyond the int range are kept. NULL stays a
                // null Long.
                Long rsvpTs = cursor.isNull(rsvpTsIndex) ? null : Long.valueOf(cursor.getLong(rsvpTsIndex));
                String login = cursor.isNull(loginIndex) ? null : cursor.getString(loginIndex);
                String loginDetails = cursor.isNull(loginDetailsIndex) ? null : cursor.getString(loginDetailsIndex);
                // is_group has three states: NULL gives null, 0 gives FALSE, and any other value,
                // e.g. 1, gives TRUE. Callers can therefore tell an unset value from false.
                Integer isGroupValue = cursor.isNull(isGroupIndex) ? null : Integer.valueOf(cursor.getInt(isGroupIndex));
                Boolean isGroup = isGroupValue == null ? null : Boolean.valueOf(isGroupValue.intValue() != 0);
                guests.add(new Guest(id, userId, firstName, lastName, email, phone, plusOne, flags, isChild, groupId, position, tags, url, line1, line2, city, state, zip, country, addressPhone, attend, rsvpTs, login, loginDetails, isGroup));
            }
        } finally {
            // If any read throws, the cursor is still closed and the exception propagates. guests
            // is returned only after the loop finishes.
            cursor.close();
        }
        return guests;
    }
}
