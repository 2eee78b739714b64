/*
 * Runs a caller-bound statement on the DAO's database and maps the first result row to one
 * SubEvent, or returns null when the result is empty. call resolves 22 column positions by name
 * before reading; a missing column throws. The columns are then decoded by kind. Four integer
 * flags become booleans, id and position read NULL as 0, ts_start and ts_end become nullable
 * Integers, and fourteen text columns keep NULL as null. The statement stays bound until finalize
 * releases it, so the same bindings serve each call, and the cursor is closed in every case.
 */
package com.garroro.datalayer.db.dao;

import static androidx.room.util.DBUtil.query;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.SubEvent;

import java.util.concurrent.Callable;

public final class SubEventQuery implements Callable<SubEvent> {
    public final SubEventsDaoImpl dao;
    public final RoomSQLiteQuery statement;
    public SubEventQuery(SubEventsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Runs at finalization rather than after call, which keeps the statement usable across
        // repeated calls.
        statement.release();
    }

    @Override
    public final SubEvent call() throws Exception {
        // Not copied and not cancellable. The finally block closes the cursor on success and on
        // failure.
        final Cursor _cursor = query(dao.database, statement, false, null);
        try {
            // Every position is resolved up front, so a SELECT missing any of these 22 columns
            // fails before a partial SubEvent is built.
            final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsMain = getColumnIndexOrThrow(_cursor, "is_main");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfVenue = getColumnIndexOrThrow(_cursor, "venue");
            final int _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfIsPublic = getColumnIndexOrThrow(_cursor, "is_public");
            final int _cursorIndexOfIsRsvp = getColumnIndexOrThrow(_cursor, "is_rsvp");
            final int _cursorIndexOfRsvpByTs = getColumnIndexOrThrow(_cursor, "rsvp_by_ts");
            final int _cursorIndexOfIsRsvpAdultsOnly = getColumnIndexOrThrow(_cursor, "is_rsvp_adults_only");
            final int _cursorIndexOfTz = getColumnIndexOrThrow(_cursor, "tz");
            final int _cursorIndexOfTsStart = getColumnIndexOrThrow(_cursor, "ts_start");
            final int _cursorIndexOfTsEnd = getColumnIndexOrThrow(_cursor, "ts_end");
            final int _cursorIndexOfLine1 = getColumnIndexOrThrow(_cursor, "line1");
            final int _cursorIndexOfLine2 = getColumnIndexOrThrow(_cursor, "line2");
            final int _cursorIndexOfCity = getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZip = getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfCountry = getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCountryShort = getColumnIndexOrThrow(_cursor, "country_short");
            final int _cursorIndexOfPhone = getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfHost = getColumnIndexOrThrow(_cursor, "host");
            final SubEvent _result;
            // Only the first row is mapped. An empty cursor leads to the null result, and
            // additional rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // id uses getInt, so a NULL id becomes 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpIsMain;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsMain);
                // is_main is an integer flag: 0 gives false and any nonzero value gives true. A
                // NULL reads as 0, so it gives false.
                _tmpIsMain = _tmp != 0;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // position has no null check, so a NULL position becomes 0.
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                // Text columns are checked with isNull first so that NULL is kept as null rather
                // than read through getString.
                final String _tmpVenue;
                if (_cursor.isNull(_cursorIndexOfVenue)) {
                    _tmpVenue = null;
                } else {
                    _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                // is_public and is_rsvp use the same nonzero test as is_main.
                final boolean _tmpIsPublic;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_1 != 0;
                final boolean _tmpIsRsvp;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRsvp);
                _tmpIsRsvp = _tmp_2 != 0;
                // rsvp_by_ts is read as text and passed on unparsed, unlike ts_start and ts_end,
                // which are read as numbers.
                final String _tmpRsvpByTs;
                if (_cursor.isNull(_cursorIndexOfRsvpByTs)) {
                    _tmpRsvpByTs = null;
                } else {
                    _tmpRsvpByTs = _cursor.getString(_cursorIndexOfRsvpByTs);
                }
                // is_rsvp_adults_only is decoded with the same nonzero rule, so NULL gives false.
                final boolean _tmpIsRsvpAdultsOnly;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsRsvpAdultsOnly);
                _tmpIsRsvpAdultsOnly = _tmp_3 != 0;
                final String _tmpTz;
                if (_cursor.isNull(_cursorIndexOfTz)) {
                    _tmpTz = null;
                } else {
                    _tmpTz = _cursor.getString(_cursorIndexOfTz);
                }
                // ts_start keeps NULL as null. A stored 900 becomes Integer 900 through getInt.
                final Integer _tmpTsStart;
                if (_cursor.isNull(_cursorIndexOfTsStart)) {
                    _tmpTsStart = null;
                } else {
                    _tmpTsStart = _cursor.getInt(_cursorIndexOfTsStart);
                }
                // ts_end follows the same nullable pattern as ts_start.
                final Integer _tmpTsEnd;
                if (_cursor.isNull(_cursorIndexOfTsEnd)) {
                    _tmpTsEnd = null;
                } else {
                    _tmpTsEnd = _cursor.getInt(_cursorIndexOfTsEnd);
                }
                // The address fields, from line1 through country_short, together with phone and
                // host, are all nullable text passed through unchanged.
                final String _tmpLine1;
                if (_cursor.isNull(_cursorIndexOfLine1)) {
                    _tmpLine1 = null;
                } else {
                    _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
                }
                final String _tmpLine2;
                if (_cursor.isNull(_cursorIndexOfLine2)) {
                    _tmpLine2 = null;
                } else {
                    _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                    _tmpZip = null;
                } else {
                    _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCountryShort;
                if (_cursor.isNull(_cursorIndexOfCountryShort)) {
                    _tmpCountryShort = null;
                } else {
                    _tmpCountryShort = _cursor.getString(_cursorIndexOfCountryShort);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpHost;
                if (_cursor.isNull(_cursorIndexOfHost)) {
                    _tmpHost = null;
                } else {
                    _tmpHost = _cursor.getString(_cursorIndexOfHost);
                }
                // The 22 arguments must follow the SubEvent constructor order. Long runs of
                // adjacent Strings, such as line1 through host, mean a swap would compile and
                // silently misplace address parts.
                _result = new SubEvent(_tmpId,_tmpIsMain,_tmpName,_tmpPosition,_tmpVenue,_tmpUrl,_tmpIsPublic,_tmpIsRsvp,_tmpRsvpByTs,_tmpIsRsvpAdultsOnly,_tmpTz,_tmpTsStart,_tmpTsEnd,_tmpLine1,_tmpLine2,_tmpCity,_tmpState,_tmpZip,_tmpCountry,_tmpCountryShort,_tmpPhone,_tmpHost);
            } else {
                // Reached only when moveToFirst found no row.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor even when a column lookup or read throws.
            _cursor.close();
        }
    }
}
