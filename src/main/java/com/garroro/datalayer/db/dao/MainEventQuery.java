/*
 * Runs a caller-bound statement and maps the first result row to one MainEvent, or returns null
 * when the result is empty. call first resolves the positions of 35 columns by name; if the SELECT
 * omits any of them, the lookup throws before reading. It then reads each column according to its
 * kind. Eleven integer flags become booleans, five plain ints read NULL as 0, two nullable ints
 * become Integer, and seventeen text columns keep NULL as null. The statement stays bound until
 * finalize releases it, and the cursor is closed on every path.
 */
package com.garroro.datalayer.db.dao;

import static androidx.room.util.DBUtil.query;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.MainEvent;

import java.util.concurrent.Callable;

public final class MainEventQuery implements Callable<MainEvent> {
    public final MainEventDao dao;
    public final RoomSQLiteQuery statement;
    public MainEventQuery(MainEventDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Release happens at finalization, not after call, so the bound statement can serve
        // repeated calls.
        statement.release();
    }

    @Override
    public final MainEvent call() throws Exception {
        // This DAO exposes its database as __db. The query runs without copying the cursor and
        // without a cancellation signal.
        final Cursor _cursor = query(dao.__db, statement, false, null);
        try {
            // All 35 positions are looked up before any row is read, so a missing column fails
            // fast with an exception instead of a partly built event.
            final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsCurrent = getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfAccountId = getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCode = getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDateStart = getColumnIndexOrThrow(_cursor, "date_start");
            final int _cursorIndexOfDateEnd = getColumnIndexOrThrow(_cursor, "date_end");
            final int _cursorIndexOfHash = getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfTimezone = getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLayout = getColumnIndexOrThrow(_cursor, "layout");
            final int _cursorIndexOfSlug = getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfWelcome = getColumnIndexOrThrow(_cursor, "welcome");
            final int _cursorIndexOfThemeId = getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfIsLegacy = getColumnIndexOrThrow(_cursor, "is_legacy");
            final int _cursorIndexOfIsPublic = getColumnIndexOrThrow(_cursor, "is_public");
            final int _cursorIndexOfIsVerifyGuest = getColumnIndexOrThrow(_cursor, "is_verify_guest");
            final int _cursorIndexOfIsSearchable = getColumnIndexOrThrow(_cursor, "is_searchable");
            final int _cursorIndexOfIsIndexable = getColumnIndexOrThrow(_cursor, "is_indexable");
            final int _cursorIndexOfIsGuestlistMatch = getColumnIndexOrThrow(_cursor, "is_guestlist_match");
            final int _cursorIndexOfIsRsvpNoEmail = getColumnIndexOrThrow(_cursor, "is_rsvp_no_email");
            final int _cursorIndexOfFontId = getColumnIndexOrThrow(_cursor, "font_id");
            final int _cursorIndexOfFontPackage = getColumnIndexOrThrow(_cursor, "font_package");
            final int _cursorIndexOfGuestUpload = getColumnIndexOrThrow(_cursor, "guest_upload");
            final int _cursorIndexOfEmailName = getColumnIndexOrThrow(_cursor, "email_name");
            final int _cursorIndexOfSeoName = getColumnIndexOrThrow(_cursor, "seo_name");
            final int _cursorIndexOfOwnerUid = getColumnIndexOrThrow(_cursor, "owner_uid");
            final int _cursorIndexOfCustomDomain = getColumnIndexOrThrow(_cursor, "custom_domain");
            final int _cursorIndexOfDefaultPlusOne = getColumnIndexOrThrow(_cursor, "default_plus_one");
            final int _cursorIndexOfIsDemo = getColumnIndexOrThrow(_cursor, "is_demo");
            final int _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCountdownId = getColumnIndexOrThrow(_cursor, "countdown_id");
            final int _cursorIndexOfIsShowWizard = getColumnIndexOrThrow(_cursor, "is_show_wizard");
            final int _cursorIndexOfMembership = getColumnIndexOrThrow(_cursor, "membership");
            final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
            final MainEvent _result;
            // Only the first row is mapped. An empty cursor gives the null result below, and any
            // further rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // id is read with getInt, so a NULL id becomes 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpIsCurrent;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
                // Flags are stored as integers: 0 gives false and any other value, such as 1 or 2,
                // gives true. getInt reads NULL as 0, so a NULL flag becomes false.
                _tmpIsCurrent = _tmp != 0;
                final int _tmpAccountId;
                // account_id has no null check, so NULL arrives as 0.
                _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                final String _tmpType;
                // Each text column follows the same pattern: check isNull first so that a NULL
                // stays null instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                // date_start and date_end are taken as text exactly as stored. No parsing or time
                // zone handling is done here.
                final String _tmpDateStart;
                if (_cursor.isNull(_cursorIndexOfDateStart)) {
                    _tmpDateStart = null;
                } else {
                    _tmpDateStart = _cursor.getString(_cursorIndexOfDateStart);
                }
                final String _tmpDateEnd;
                if (_cursor.isNull(_cursorIndexOfDateEnd)) {
                    _tmpDateEnd = null;
                } else {
                    _tmpDateEnd = _cursor.getString(_cursorIndexOfDateEnd);
                }
                final String _tmpHash;
                if (_cursor.isNull(_cursorIndexOfHash)) {
                    _tmpHash = null;
                } else {
                    _tmpHash = _cursor.getString(_cursorIndexOfHash);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _tmpTimezone = null;
                } else {
                    _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                }
                final String _tmpLayout;
                if (_cursor.isNull(_cursorIndexOfLayout)) {
                    _tmpLayout = null;
                } else {
                    _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                } else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpWelcome;
                if (_cursor.isNull(_cursorIndexOfWelcome)) {
                    _tmpWelcome = null;
                } else {
                    _tmpWelcome = _cursor.getString(_cursorIndexOfWelcome);
                }
                // theme_id is a plain int, so an event with a NULL theme reads as 0.
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                // Flags from is_legacy through is_rsvp_no_email each use their own temporary int
                // and the same nonzero test as is_current above.
                final boolean _tmpIsLegacy;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLegacy);
                _tmpIsLegacy = _tmp_1 != 0;
                final boolean _tmpIsPublic;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_2 != 0;
                final boolean _tmpIsVerifyGuest;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerifyGuest);
                _tmpIsVerifyGuest = _tmp_3 != 0;
                final boolean _tmpIsSearchable;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSearchable);
                _tmpIsSearchable = _tmp_4 != 0;
                final boolean _tmpIsIndexable;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsIndexable);
                _tmpIsIndexable = _tmp_5 != 0;
                final boolean _tmpIsGuestlistMatch;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsGuestlistMatch);
                _tmpIsGuestlistMatch = _tmp_6 != 0;
                final boolean _tmpIsRsvpNoEmail;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsRsvpNoEmail);
                _tmpIsRsvpNoEmail = _tmp_7 != 0;
                // font_id keeps NULL as null through an Integer, unlike theme_id. A stored 3
                // becomes Integer 3.
                final Integer _tmpFontId;
                if (_cursor.isNull(_cursorIndexOfFontId)) {
                    _tmpFontId = null;
                } else {
                    _tmpFontId = _cursor.getInt(_cursorIndexOfFontId);
                }
                final String _tmpFontPackage;
                if (_cursor.isNull(_cursorIndexOfFontPackage)) {
                    _tmpFontPackage = null;
                } else {
                    _tmpFontPackage = _cursor.getString(_cursorIndexOfFontPackage);
                }
                // guest_upload is stored as an integer and is decoded as a flag, so 0 means false
                // and any nonzero value means true.
                final boolean _tmpGuestUpload;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfGuestUpload);
                _tmpGuestUpload = _tmp_8 != 0;
                final String _tmpEmailName;
                if (_cursor.isNull(_cursorIndexOfEmailName)) {
                    _tmpEmailName = null;
                } else {
                    _tmpEmailName = _cursor.getString(_cursorIndexOfEmailName);
                }
                final String _tmpSeoName;
                if (_cursor.isNull(_cursorIndexOfSeoName)) {
                    _tmpSeoName = null;
                } else {
                    _tmpSeoName = _cursor.getString(_cursorIndexOfSeoName);
                }
                // owner_uid and default_plus_one below have no null check, so a NULL in either
                // reads as 0.
                final int _tmpOwnerUid;
                _tmpOwnerUid = _cursor.getInt(_cursorIndexOfOwnerUid);
                final String _tmpCustomDomain;
                if (_cursor.isNull(_cursorIndexOfCustomDomain)) {
                    _tmpCustomDomain = null;
                } else {
                    _tmpCustomDomain = _cursor.getString(_cursorIndexOfCustomDomain);
                }
                final int _tmpDefaultPlusOne;
                _tmpDefaultPlusOne = _cursor.getInt(_cursorIndexOfDefaultPlusOne);
                // is_demo follows the same nonzero rule, so a NULL value reads as false.
                final boolean _tmpIsDemo;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsDemo);
                _tmpIsDemo = _tmp_9 != 0;
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                // countdown_id is nullable: NULL stays null, and a stored 12 becomes Integer 12.
                final Integer _tmpCountdownId;
                if (_cursor.isNull(_cursorIndexOfCountdownId)) {
                    _tmpCountdownId = null;
                } else {
                    _tmpCountdownId = _cursor.getInt(_cursorIndexOfCountdownId);
                }
                // is_show_wizard is the last flag and is decoded with the same nonzero test.
                final boolean _tmpIsShowWizard;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsShowWizard);
                _tmpIsShowWizard = _tmp_10 != 0;
                final String _tmpMembership;
                if (_cursor.isNull(_cursorIndexOfMembership)) {
                    _tmpMembership = null;
                } else {
                    _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // The 35 arguments must match the MainEvent constructor order exactly. Many
                // neighbours share a type, such as date_start and date_end, or the runs of
                // booleans, so a swap would compile and misplace the values without any error.
                _result = new MainEvent(_tmpId,_tmpIsCurrent,_tmpAccountId,_tmpType,_tmpName,_tmpCode,_tmpDateStart,_tmpDateEnd,_tmpHash,_tmpTimezone,_tmpLayout,_tmpSlug,_tmpWelcome,_tmpThemeId,_tmpIsLegacy,_tmpIsPublic,_tmpIsVerifyGuest,_tmpIsSearchable,_tmpIsIndexable,_tmpIsGuestlistMatch,_tmpIsRsvpNoEmail,_tmpFontId,_tmpFontPackage,_tmpGuestUpload,_tmpEmailName,_tmpSeoName,_tmpOwnerUid,_tmpCustomDomain,_tmpDefaultPlusOne,_tmpIsDemo,_tmpUrl,_tmpCountdownId,_tmpIsShowWizard,_tmpMembership,_tmpStatus);
            } else {
                // Reached only when moveToFirst found no row.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path, including when a column lookup throws.
            _cursor.close();
        }
    }
}
