/*
 * Reads the rows returned by a RoomSQLiteQuery from the GuestDao's database into a list of Guest
 * objects. call() resolves all 25 column indexes by name first, then walks the cursor once,
 * building one Guest per row, and closes the cursor in a finally. The query is released only in
 * finalize(), never in call(), so repeated call() invocations reuse the same bound query.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.Guest;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps every row of the given query to a Guest. Unlike the theme reader, call() makes no beginTransaction(), setTransactionSuccessful()
 * or endTransaction() calls around the read.
 */
public final class GuestQueryCallable implements Callable {

    /**
     * Only its database field is used, as the target of the query.
     */
    public final GuestDao guestDao;

    /**
     * Owned by this callable from construction on, and returned to Room's pool only by finalize().
     */
    public final RoomSQLiteQuery query;

    public GuestQueryCallable(GuestDao guestDao, RoomSQLiteQuery query) {
        this.guestDao = guestDao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Runs when the garbage collector finalizes the callable, so the timing of the release is
        // not under the caller's control.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.guestDao.database, this.query, false, null);
        ArrayList<Guest> guests;
        try {
            // Each lookup throws if its column is absent from the result, before any row is read.
            // The finally below still closes the cursor in that case.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int plusOneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plus_one");
            int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int isChildIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_child");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int line1Index = CursorUtil.getColumnIndexOrThrow(cursor, "line1");
            int line2Index = CursorUtil.getColumnIndexOrThrow(cursor, "line2");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int zipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int addressPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_phone");
            int attendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attend");
            int rsvpTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_ts");
            int loginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "login");
            int loginDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "login_details");
            int isGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_group");
            // The list is sized to the row count up front, so an empty result gives an empty list
            // rather than null.
            guests = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, plus_one, group_id and position go into primitive fields and are read
                // without an isNull() check, unlike the nullable columns.
                int id = cursor.getInt(idIndex);
                // isNull() is checked first so that a SQL NULL stays null instead of becoming 0
                // through getInt().
                Integer userId = cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex));
                String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                int plusOne = cursor.getInt(plusOneIndex);
                String flags = cursor.isNull(flagsIndex) ? null : cursor.getString(flagsIndex);
                // Any nonzero value counts as true. For example, 1 or 2 give true and 0 gives
                // false.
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
                // rsvp_ts is read with getLong(), so values beyond the int range keep their full
                // width.
                Long rsvpTs = cursor.isNull(rsvpTsIndex) ? null : Long.valueOf(cursor.getLong(rsvpTsIndex));
                String login = cursor.isNull(loginIndex) ? null : cursor.getString(loginIndex);
                String loginDetails = cursor.isNull(loginDetailsIndex) ? null : cursor.getString(loginDetailsIndex);
                // is_group has three states: NULL gives a null Boolean, 0 gives FALSE, and any
                // other value, such as 1, gives TRUE.
                Integer isGroupValue = cursor.isNull(isGroupIndex) ? null : Integer.valueOf(cursor.getInt(isGroupIndex));
                Boolean isGroup = isGroupValue == null ? null : Boolean.valueOf(isGroupValue.intValue() != 0);
                // The 25 values are passed positionally, so their order must match the Guest
                // constructor's parameters exactly.
                guests.add(new Guest(id, userId, firstName, lastName, email, phone, plusOne, flags, isChild, groupId, position, tags, url, line1, line2, city, state, zip, country, addressPhone, attend, rsvpTs, login, loginDetails, isGroup));
            }
        } finally {
            cursor.close();
        }
        // Assigned inside the try. When a lookup or mapping step throws, the exception leaves
        // after the cursor closes, and no list is returned.
        return guests;
    }
}
