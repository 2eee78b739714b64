/*
 * Builds SubEvent objects from a Room query in call(). Column positions are resolved by name
 * first, and then each row becomes one SubEvent in cursor order. Nullable text and number columns
 * are checked with isNull, and the four flag columns are turned into booleans. The RoomSQLiteQuery
 * held by the loader is given back to Room in finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.SubEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads every row of the query into a List of SubEvent. The row loop sits between database.beginTransaction() and
 * database.endTransaction(), and database.setTransactionSuccessful() is reached only after every row has been built.
 */
public final class SubEventLoader implements Callable {
  /**
   * Query whose rows become SubEvents; call() hands it to DBUtil.query unchanged.
   */
  public final RoomSQLiteQuery query;

  /**
   * Its database field supplies both the transaction and the cursor.
   */
  public final SubEventsDaoImpl dao;

  public SubEventLoader(SubEventsDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.dao=dao;
    this.query=query;
  }

  @Override
  public final Object call() throws Exception {
    // One database object serves beginTransaction(), the cursor, setTransactionSuccessful() and endTransaction(), so all four calls pair up on the
    // same instance.
    final RoomDatabase database = dao.database;
    // Called before the cursor is opened. The outer finally makes endTransaction() follow even when opening the
    // cursor or reading a row throws.
    database.beginTransaction();
    try {
      // The loop makes one forward pass, so false is passed and no in-memory copy of the cursor is
      // asked for.
      final Cursor cursor = DBUtil.query(database, query, false, null);
      try {
        // All 22 column indices are resolved before the loop, and a missing name throws here,
        // before the result list is created.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(cursor, "is_main");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(cursor, "venue");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "is_public");
        final int _cursorIndexOfIsRsvp = CursorUtil.getColumnIndexOrThrow(cursor, "is_rsvp");
        final int _cursorIndexOfRsvpByTs = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_by_ts");
        final int _cursorIndexOfIsRsvpAdultsOnly = CursorUtil.getColumnIndexOrThrow(cursor, "is_rsvp_adults_only");
        final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
        final int _cursorIndexOfTsStart = CursorUtil.getColumnIndexOrThrow(cursor, "ts_start");
        final int _cursorIndexOfTsEnd = CursorUtil.getColumnIndexOrThrow(cursor, "ts_end");
        final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(cursor, "line1");
        final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(cursor, "line2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        final int _cursorIndexOfCountryShort = CursorUtil.getColumnIndexOrThrow(cursor, "country_short");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
        final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(cursor, "host");
        // The capacity comes from the row count. With an empty result the loop is skipped, an
        // empty list is returned, and the transaction is still marked successful.
        final List<SubEvent> _result = new ArrayList<SubEvent>(cursor.getCount());
        while(cursor.moveToNext()) {
          final SubEvent _item;
          final int _tmpId;
          // id and position are plain ints read without a null check, so NULL becomes 0.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final boolean _tmpIsMain;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsMain);
          // is_main, is_public, is_rsvp and is_rsvp_adults_only all follow one rule: any nonzero
          // value, such as 1 or 7, is true, and 0 or NULL is false.
          _tmpIsMain = _tmp != 0;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final int _tmpPosition;
          _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
          final String _tmpVenue;
          if (cursor.isNull(_cursorIndexOfVenue)) {
            _tmpVenue = null;
          } else {
            _tmpVenue = cursor.getString(_cursorIndexOfVenue);
          }
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsRsvp;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsRsvp);
          _tmpIsRsvp = _tmp_2 != 0;
          final String _tmpRsvpByTs;
          if (cursor.isNull(_cursorIndexOfRsvpByTs)) {
            _tmpRsvpByTs = null;
          } else {
            // rsvp_by_ts is read as text, while ts_start and ts_end are boxed Integers; each must
            // stay matched to SubEvent's parameter type.
            _tmpRsvpByTs = cursor.getString(_cursorIndexOfRsvpByTs);
          }
          final boolean _tmpIs_rsvp_adults_only;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsRsvpAdultsOnly);
          _tmpIs_rsvp_adults_only = _tmp_3 != 0;
          final String _tmpTz;
          if (cursor.isNull(_cursorIndexOfTz)) {
            _tmpTz = null;
          } else {
            _tmpTz = cursor.getString(_cursorIndexOfTz);
          }
          final Integer _tmpTs_start;
          if (cursor.isNull(_cursorIndexOfTsStart)) {
            _tmpTs_start = null;
          } else {
            // ts_start and ts_end are boxed into Integer so that NULL stays null instead of
            // becoming 0.
            _tmpTs_start = cursor.getInt(_cursorIndexOfTsStart);
          }
          final Integer _tmpTs_end;
          if (cursor.isNull(_cursorIndexOfTsEnd)) {
            _tmpTs_end = null;
          } else {
            _tmpTs_end = cursor.getInt(_cursorIndexOfTsEnd);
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
          final String _tmpCountry_short;
          if (cursor.isNull(_cursorIndexOfCountryShort)) {
            _tmpCountry_short = null;
          } else {
            _tmpCountry_short = cursor.getString(_cursorIndexOfCountryShort);
          }
          final String _tmpPhone;
          if (cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpHost;
          if (cursor.isNull(_cursorIndexOfHost)) {
            _tmpHost = null;
          } else {
            _tmpHost = cursor.getString(_cursorIndexOfHost);
          }
          // The 22 values are passed in the same order as the column lookups, and that order must
          // match SubEvent's constructor.
          _item = new SubEvent(_tmpId,_tmpIsMain,_tmpName,_tmpPosition,_tmpVenue,_tmpUrl,_tmpIsPublic,_tmpIsRsvp,_tmpRsvpByTs,_tmpIs_rsvp_adults_only,_tmpTz,_tmpTs_start,_tmpTs_end,_tmpLine1,_tmpLine2,_tmpCity,_tmpState,_tmpZip,_tmpCountry,_tmpCountry_short,_tmpPhone,_tmpHost);
          // Rows are appended in cursor order, so the list keeps whatever ordering the query
          // applies.
          _result.add(_item);
        }
        // Reached only when every row converted without an exception. An exception skips it and
        // goes straight to cursor.close() and then endTransaction().
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs before endTransaction(), because this finally is nested inside the outer one.
        cursor.close();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void finalize() {
    // Releases the query when the loader is garbage collected, not after each call().
    query.release();
  }
}
