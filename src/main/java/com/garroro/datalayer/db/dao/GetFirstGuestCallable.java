/*
 * Runs a prepared Room query on the GuestDao's database and maps the first result row to a Guest,
 * or returns null when the query yields no rows. The caller builds the RoomSQLiteQuery, binds its
 * arguments and hands it over together with the DAO. call() opens a cursor, resolves each column
 * index by name, reads at most one row, and then closes the cursor and releases the query. Because
 * the query is released at the end of call(), an instance is meant for a single call.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.Guest;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GetFirstGuestCallable implements Callable<Guest> {
  /**
   * Stores the DAO whose database is queried and takes over the query, which call() releases after
   * use.
   */
  public GetFirstGuestCallable(final GuestDao guestDao, final RoomSQLiteQuery query) {
    this.guestDao = guestDao;
    this.query = query;
  }

  /**
   * Only its database field is read, at the start of call().
   */
  public final GuestDao guestDao;

  /**
   * Must already have its arguments bound; call() releases it in the finally block, so it must not
   * be reused afterwards.
   */
  public final RoomSQLiteQuery query;

  @Override
  public final Guest call() throws Exception {
    final RoomDatabase _db = guestDao.database;
    final RoomSQLiteQuery _statement = query;
    // false asks DBUtil not to copy the result into a detached cursor, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      // All 25 columns are looked up by name before any row is read; if the result lacks one of
      // them, getColumnIndexOrThrow throws and the finally block still closes the cursor and
      // releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPlusOne = CursorUtil.getColumnIndexOrThrow(_cursor, "plus_one");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfIsChild = CursorUtil.getColumnIndexOrThrow(_cursor, "is_child");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Address values come from the unprefixed columns line1, line2, city, state, zip, country
      // and address_phone.
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfAddressPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "address_phone");
      final int _cursorIndexOfAttend = CursorUtil.getColumnIndexOrThrow(_cursor, "attend");
      final int _cursorIndexOfRsvpTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_ts");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLoginDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "login_details");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
      final Guest _result;
      // Only the first row is read and any further rows are ignored; an empty result leaves
      // _result null rather than throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id, plus_one, group_id and position are read without a null check, so they always become
        // primitive ints.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpUserId;
        // Each nullable column is checked with isNull first, so a SQL NULL becomes a Java null in
        // the boxed Integer or String.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final int _tmpPlusOne;
        _tmpPlusOne = _cursor.getInt(_cursorIndexOfPlusOne);
        final String _tmpFlags;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getString(_cursorIndexOfFlags);
        }
        final boolean _tmpIsChild;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChild);
        // is_child is stored as an integer: 0 reads as false and any non-zero value, for example 1
        // or 2, reads as true.
        _tmpIsChild = _tmp != 0;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        final String _tmpAddressCity;
        if (_cursor.isNull(_cursorIndexOfAddressCity)) {
          _tmpAddressCity = null;
        } else {
          _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
        }
        final String _tmpAddressState;
        if (_cursor.isNull(_cursorIndexOfAddressState)) {
          _tmpAddressState = null;
        } else {
          _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
        }
        final String _tmpAddressZip;
        if (_cursor.isNull(_cursorIndexOfAddressZip)) {
          _tmpAddressZip = null;
        } else {
          _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
        }
        final String _tmpAddressCountry;
        if (_cursor.isNull(_cursorIndexOfAddressCountry)) {
          _tmpAddressCountry = null;
        } else {
          _tmpAddressCountry = _cursor.getString(_cursorIndexOfAddressCountry);
        }
        final String _tmpAddressPhone;
        if (_cursor.isNull(_cursorIndexOfAddressPhone)) {
          _tmpAddressPhone = null;
        } else {
          _tmpAddressPhone = _cursor.getString(_cursorIndexOfAddressPhone);
        }
        final String _tmpAttend;
        if (_cursor.isNull(_cursorIndexOfAttend)) {
          _tmpAttend = null;
        } else {
          _tmpAttend = _cursor.getString(_cursorIndexOfAttend);
        }
        final Long _tmpRsvpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfRsvpTimeStamp)) {
          _tmpRsvpTimeStamp = null;
        } else {
          // rsvp_ts is read as a 64-bit long and boxed, so a NULL timestamp stays null.
          _tmpRsvpTimeStamp = _cursor.getLong(_cursorIndexOfRsvpTimeStamp);
        }
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLoginDetails;
        if (_cursor.isNull(_cursorIndexOfLoginDetails)) {
          _tmpLoginDetails = null;
        } else {
          _tmpLoginDetails = _cursor.getString(_cursorIndexOfLoginDetails);
        }
        final Boolean _tmpIsGroup;
        // is_group has three states: NULL becomes a null Boolean, 0 becomes false, and any other
        // integer becomes true (for example 1 becomes true).
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        if (_tmp_1 == null) {
          _tmpIsGroup = null;
        } else {
          _tmpIsGroup = _tmp_1 != 0;
        }
        // Arguments are passed by position in the order the indexes were resolved, so they must
        // match the Guest constructor's parameter order. Most of them are Strings, so two swapped
        // arguments would still compile.
        _result = new Guest(_tmpId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpPlusOne,_tmpFlags,_tmpIsChild,_tmpGroupId,_tmpPosition,_tmpTags,_tmpUrl,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressCity,_tmpAddressState,_tmpAddressZip,_tmpAddressCountry,_tmpAddressPhone,_tmpAttend,_tmpRsvpTimeStamp,_tmpLogin,_tmpLoginDetails,_tmpIsGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // or the constructor throws.
      _cursor.close();
      query.release();
    }
  }
}
