/*
 * Loads at most one Guest from a Room query. call() resolves all 25 column positions by name,
 * moves to the first row and copies each column into the matching Guest constructor argument, or
 * returns null when the query yields no rows. Nullable text and number columns are checked with
 * isNull and become null, plain int columns are read directly, and is_child and is_group are
 * turned into booleans. The cursor is closed in a finally block, and the query is released from
 * finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.Guest;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GuestLoader implements Callable {
  /**
   * Query whose first row call() reads; finalize() releases it.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only its database field is used, to open the cursor.
   */
  public final GuestDao dao;

  public GuestLoader(GuestDao dao, RoomSQLiteQuery query) {
    super();
    this.dao=dao;
    this.query=query;
  }

  @Override
  public final Object call() throws Exception {
    // No beginTransaction(), setTransactionSuccessful() or endTransaction() calls surround this read, unlike SubEventLoader.
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
      // Every read of the cursor sits in this try, so cursor.close() in the finally runs on
      // success, on the null result and on any exception.
      try {
        // Each index is resolved by column name, so the query may list columns in any order, but a
        // missing name throws before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
        final int _cursorIndexOfPlusOne = CursorUtil.getColumnIndexOrThrow(cursor, "plus_one");
        final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
        final int _cursorIndexOfIsChild = CursorUtil.getColumnIndexOrThrow(cursor, "is_child");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(cursor, "line1");
        final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(cursor, "line2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        final int _cursorIndexOfAddressPhone = CursorUtil.getColumnIndexOrThrow(cursor, "address_phone");
        final int _cursorIndexOfAttend = CursorUtil.getColumnIndexOrThrow(cursor, "attend");
        final int _cursorIndexOfRsvpTs = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_ts");
        final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(cursor, "login");
        final int _cursorIndexOfLoginDetails = CursorUtil.getColumnIndexOrThrow(cursor, "login_details");
        final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(cursor, "is_group");
        final Guest _result;
        // Only the first row is used and any further rows are ignored; an empty result goes to the
        // else branch.
        if (cursor.moveToFirst()) {
          final int _tmpId;
          // id is read as a plain int, so a NULL id would come back as 0.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final Integer _tmpUser_id;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUser_id = null;
          } else {
            // user_id is boxed into Integer so that NULL stays distinct from 0.
            _tmpUser_id = cursor.getInt(_cursorIndexOfUserId);
          }
          final String _tmpFirst_name;
          if (cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirst_name = null;
          } else {
            _tmpFirst_name = cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLast_name;
          if (cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLast_name = null;
          } else {
            _tmpLast_name = cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpPhone;
          if (cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = cursor.getString(_cursorIndexOfPhone);
          }
          final int _tmpPlus_one;
          // plus_one, group_id and position are plain ints with no null check, so NULL reads as 0.
          _tmpPlus_one = cursor.getInt(_cursorIndexOfPlusOne);
          final String _tmpFlags;
          if (cursor.isNull(_cursorIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = cursor.getString(_cursorIndexOfFlags);
          }
          final boolean _tmpIs_child;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsChild);
          // Any nonzero value counts as true, so 2 gives true and 0 gives false; a NULL is_child
          // reads as 0 and becomes false.
          _tmpIs_child = _tmp != 0;
          final int _tmpGroup_id;
          _tmpGroup_id = cursor.getInt(_cursorIndexOfGroupId);
          final int _tmpPosition;
          _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
          final String _tmpTags;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = cursor.getString(_cursorIndexOfTags);
          }
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpLine1;
          if (cursor.isNull(_cursorIndexOfLine1)) {
            _tmpLine1 = null;
          } else {
            _tmpLine1 = cursor.getString(_cursorIndexOfLine1);
          }
          final String _tmpLine2;
          if (cursor.isNull(_cursorIndexOfLine2)) {
            _tmpLine2 = null;
          } else {
            _tmpLine2 = cursor.getString(_cursorIndexOfLine2);
          }
          final String _tmpCity;
          if (cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpState;
          if (cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = cursor.getString(_cursorIndexOfState);
          }
          final String _tmpZip;
          if (cursor.isNull(_cursorIndexOfZip)) {
            _tmpZip = null;
          } else {
            _tmpZip = cursor.getString(_cursorIndexOfZip);
          }
          final String _tmpCountry;
          if (cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpAddress_phone;
          if (cursor.isNull(_cursorIndexOfAddressPhone)) {
            _tmpAddress_phone = null;
          } else {
            _tmpAddress_phone = cursor.getString(_cursorIndexOfAddressPhone);
          }
          final String _tmpAttend;
          if (cursor.isNull(_cursorIndexOfAttend)) {
            _tmpAttend = null;
          } else {
            _tmpAttend = cursor.getString(_cursorIndexOfAttend);
          }
          final Long _tmpRsvp_ts;
          if (cursor.isNull(_cursorIndexOfRsvpTs)) {
            _tmpRsvp_ts = null;
          } else {
            // rsvp_ts is read with getLong into a Long, so values beyond the int range keep their
            // full width, and NULL stays null.
            _tmpRsvp_ts = cursor.getLong(_cursorIndexOfRsvpTs);
          }
          final String _tmpLogin;
          if (cursor.isNull(_cursorIndexOfLogin)) {
            _tmpLogin = null;
          } else {
            _tmpLogin = cursor.getString(_cursorIndexOfLogin);
          }
          final String _tmpLogin_details;
          if (cursor.isNull(_cursorIndexOfLoginDetails)) {
            _tmpLogin_details = null;
          } else {
            _tmpLogin_details = cursor.getString(_cursorIndexOfLoginDetails);
          }
          final Boolean _tmpIs_group;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfIsGroup)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfIsGroup);
          }
          // is_group has three outcomes: NULL gives null, 0 gives false, and any other number,
          // such as 1 or 3, gives true.
          _tmpIs_group = _tmp_1 == null ? null : _tmp_1 != 0;
          // The argument order must match Guest's constructor exactly, since neighbouring String
          // parameters would accept swapped values without a compile error.
          _result = new Guest(_tmpId,_tmpUser_id,_tmpFirst_name,_tmpLast_name,_tmpEmail,_tmpPhone,_tmpPlus_one,_tmpFlags,_tmpIs_child,_tmpGroup_id,_tmpPosition,_tmpTags,_tmpUrl,_tmpLine1,_tmpLine2,_tmpCity,_tmpState,_tmpZip,_tmpCountry,_tmpAddress_phone,_tmpAttend,_tmpRsvp_ts,_tmpLogin,_tmpLogin_details,_tmpIs_group);
        } else {
          // With no row, call() returns null rather than throwing, so callers must handle a
          // missing guest.
          _result = null;
        }
        return _result;
      } finally {
        cursor.close();
      }
  }

  @Override
  public final void finalize() {
    // Runs when the loader is garbage collected, so the query is released after call() has
    // returned rather than at the end of each call.
    query.release();
  }
}
