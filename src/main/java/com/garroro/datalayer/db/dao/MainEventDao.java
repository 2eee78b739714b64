/*
 * Implements EventsDao over a Room database for the events table. The constructor builds one
 * insert adapter, one update adapter and two shared statements against the same database, and the
 * methods reuse these fields rather than preparing SQL themselves. The suspend-style writes return
 * whatever CoroutinesRoom.execute or RoomDatabaseKt.withTransaction returns and finish through the
 * given continuation. The Callable-based writes wrap their work between beginTransaction and
 * endTransaction, and setCurrentEvent uses withTransaction, so a thrown exception rolls the change
 * back. Reads come in two forms: blocking methods map the single is_current=1 row into a MainEvent
 * or null, and LiveData methods rerun their query whenever the events table is invalidated.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.garroro.datalayer.db.dto.MainEvent;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class MainEventDao implements EventsDao {
    /**
     * The database that every adapter, statement, transaction and LiveData in this class is bound
     * to.
     */
    public final RoomDatabase __db;

    /**
     * Created once in the constructor and reused by every insertEvent call.
     */
    public final EventInsertAdapter __insertionAdapterOfMainEvent;

    /**
     * Used only by updateEvent.
     */
    public final EventUpdateAdapter __updateAdapterOfMainEvent;

    /**
     * Shared statement for clearEvents. Each acquire must be paired with a release on the same
     * holder.
     */
    public final ClearCurrentStatement __preparedStmtOfClearCurrentModality;

    /**
     * Shared statement for deleteAllEvents, with the same acquire-and-release pairing as
     * clearEvents.
     */
    public final DeleteAllStatement __preparedStmtOfClearEvents;

    /**
     * All four helpers are bound to the database passed in here, the same one the methods use for
     * their transactions and queries.
     */
    public MainEventDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMainEvent = new EventInsertAdapter(__db);
        this.__updateAdapterOfMainEvent = new EventUpdateAdapter(__db);
        this.__preparedStmtOfClearCurrentModality = new ClearCurrentStatement(__db);
        this.__preparedStmtOfClearEvents = new DeleteAllStatement(__db);
    }

    /**
     * The insert runs inside a Callable that is handed to CoroutinesRoom.execute along with the continuation. The
     * caller gets back the Long produced by the adapter.
     */
    @Override
    public Object insertEvent(final MainEvent mainEvent,
            final Continuation<? super Long> $completion) {
        // The true argument asks Room to run the Callable as a transaction on its transaction
        // executor. The Callable's return value becomes the suspend result, delivered through
        // $completion.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            public Long call() throws Exception {
                // The explicit transaction makes the insert and its success mark one unit.
                __db.beginTransaction();
                try {
                    // insertAndReturnId binds the event through EventInsertAdapter and returns the
                    // row id of the written row, boxed as a Long.
                    final Long _result = __insertionAdapterOfMainEvent.insertAndReturnId(mainEvent);
                    // Must come before the return. If the insert throws, this line is skipped and
                    // endTransaction rolls the insert back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on every path: it commits when the transaction was marked successful
                    // and rolls back otherwise.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Uses the same executor, transaction and rollback pattern as insertEvent, with the update
     * adapter doing the write and Unit as the result.
     */
    @Override
    public Object updateEvent(final MainEvent mainEvent,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfMainEvent.handle(mainEvent);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Unlike the other writes, this is not built as a Callable here. It goes to
     * RoomDatabaseKt.withTransaction as a MainEventDelegateFunction that holds this DAO and the event.
     */
    @Override
    public Object setCurrentEvent(final MainEvent mainEvent,
            final Continuation<? super Unit> $completion) {
        // If the delegate throws, withTransaction rolls back everything it did and the exception
        // reaches the caller through the continuation.
        return RoomDatabaseKt.withTransaction(__db, new MainEventDelegateFunction(1, this, mainEvent), $completion);
    }

    // Marks every stored event as not current.
    @Override
    public Object clearEvents(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens, so it is held across
                // begin, execute and end.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearCurrentModality.acquire();
                __db.beginTransaction();
                try {
                    // The returned count of changed rows is ignored. On an empty table the update
                    // changes 0 rows and still commits.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the fixed value returned by writes that produce no data.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // This runs on every path and after endTransaction, so the statement taken by acquire() always
                    // goes back to the same holder.
                    __preparedStmtOfClearCurrentModality.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * The query has no bind arguments, hence the 0 passed to RoomSQLiteQuery.acquire. Only `events` is listed, the
     * one table the SQL reads. MainEventQuery receives the prepared statement.
     */
    @Override
    public LiveData observeEvents() {
        // Same SQL as getCurrentEvent, but the row arrives through the LiveData instead of as a
        // return value.
        final String _sql = "select * from events where is_current=1 limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag means each query is not wrapped in a transaction. While the LiveData is
        // observed, any committed write to events, including clearEvents and deleteAllEvents,
        // makes Room call MainEventQuery again to refresh the value.
        return __db.getInvalidationTracker().createLiveData(new String[]{"events"}, false, new MainEventQuery(this, _statement));
    }

    /**
     * Removes every row of events in one transaction. Afterwards getCurrentEvent returns null
     * until a row with is_current=1 is written again.
     */
    @Override
    public Object deleteAllEvents(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // Same order as clearEvents: the statement is taken before c and handed
                // back in finally after l.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearEvents.acquire();
                __db.beginTransaction();
                try {
                    // Runs the delete from DeleteAllStatement and ignores the returned row count.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearEvents.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking read of the row flagged current, mapped column by column into a MainEvent. It
     * returns null when no row has is_current=1. With no ORDER BY, if several rows are flagged,
     * the query does not define which one comes back.
     */
    @Override
    public MainEvent getCurrentEvent() {
        String statusTmp;
        Integer _tmpFontId;
        Integer _tmpCountdownId;
        String _tmpMembership;
        final String _sql = "select * from events where is_current=1 limit 1";
        // The 0 means the query has no bind arguments. The statement comes from Room's pool and
        // must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's check that this blocking call is not made from a suspending transaction's
        // coroutine context. If it is, Room throws IllegalStateException instead of running the
        // query.
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null passes no cancellation signal, so
        // the cursor reads from the database until it is closed.
        final Cursor _cursor = DBUtil.query(
                __db, _statement, false, null);
        try {
            // Indexes are looked up by name, so the mapping does not depend on the table's column
            // order. A missing column makes getColumnIndexOrThrow throw before any row is read, so
            // a renamed column must also be renamed here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "date_start");
            final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "date_end");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfIsLegacy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_legacy");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
            final int _cursorIndexOfIsVerifyGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verify_guest");
            final int _cursorIndexOfIsSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_searchable");
            final int _cursorIndexOfIsIndexable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_indexable");
            final int _cursorIndexOfIsGuestListMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guestlist_match");
            final int _cursorIndexOfIsRsvpNoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rsvp_no_email");
            final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "font_id");
            final int _cursorIndexOfFontPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "font_package");
            final int _cursorIndexOfGuestUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_upload");
            final int _cursorIndexOfEmailName = CursorUtil.getColumnIndexOrThrow(_cursor, "email_name");
            final int _cursorIndexOfSeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "seo_name");
            final int _cursorIndexOfOwnerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_uid");
            final int _cursorIndexOfCustomDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_domain");
            final int _cursorIndexOfDefaultPlusOne = CursorUtil.getColumnIndexOrThrow(_cursor, "default_plus_one");
            final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_demo");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCountdownId = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown_id");
            final int _cursorIndexOfIsShowWizard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_wizard");
            final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final MainEvent _result;
            // moveToFirst is false on an empty result, which leads to the null branch. Because of
            // limit 1, at most one row is ever read.
            if (_cursor.moveToFirst()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpIsCurrent;
                // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and 2
                // would also give true.
                final int _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
                _tmpIsCurrent = _tmp != 0;
                final int _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                final String _tmpType;
                // Each nullable text column is checked with isNull first, so SQL NULL becomes Java
                // null and does not depend on what getString returns for it.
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
                // Theme id, like account id, owner uid and default plus-one, is read as a plain
                // int with no null check, matching how EventInsertAdapter always binds these as
                // numbers.
                final int _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final boolean _tmpIsLegacy;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsLegacy);
                _tmpIsLegacy = _tmp_1 != 0;
                final boolean _tmpIsPublic;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_2 != 0;
                final boolean _tmpIsVerifyGuest;
                final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerifyGuest);
                _tmpIsVerifyGuest = _tmp_3 != 0;
                final boolean _tmpIsSearchable;
                final int _tmp_4 = _cursor.getInt(_cursorIndexOfIsSearchable);
                _tmpIsSearchable = _tmp_4 != 0;
                final boolean _tmpIsIndexable;
                final int _tmp_5 = _cursor.getInt(_cursorIndexOfIsIndexable);
                _tmpIsIndexable = _tmp_5 != 0;
                final boolean _tmpIsGuestListMatch;
                final int _tmp_6 = _cursor.getInt(_cursorIndexOfIsGuestListMatch);
                _tmpIsGuestListMatch = _tmp_6 != 0;
                final boolean _tmpIsRsvpNoEmail;
                final int _tmp_7 = _cursor.getInt(_cursorIndexOfIsRsvpNoEmail);
                _tmpIsRsvpNoEmail = _tmp_7 != 0;
                // getInt cannot report NULL, so isNull is checked first. Without the check, a
                // missing font id could not be told apart from a stored number. Countdown id below
                // follows the same rule.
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
                final boolean _tmpGuestUpload;
                final int _tmp_8 = _cursor.getInt(_cursorIndexOfGuestUpload);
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
                final int _tmpOwnerUid = _cursor.getInt(_cursorIndexOfOwnerUid);
                final String _tmpCustomDomain;
                if (_cursor.isNull(_cursorIndexOfCustomDomain)) {
                    _tmpCustomDomain = null;
                } else {
                    _tmpCustomDomain = _cursor.getString(_cursorIndexOfCustomDomain);
                }
                final int _tmpDefaultPlusOne = _cursor.getInt(_cursorIndexOfDefaultPlusOne);
                final boolean _tmpIsDemo;
                final int _tmp_9 = _cursor.getInt(_cursorIndexOfIsDemo);
                _tmpIsDemo = _tmp_9 != 0;
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                if (_cursor.isNull(_cursorIndexOfCountdownId)) {
                    _tmpCountdownId = null;
                } else {
                    _tmpCountdownId = _cursor.getInt(_cursorIndexOfCountdownId);
                }
                final boolean _tmpIsShowWizard;
                final int _tmp_10 = _cursor.getInt(_cursorIndexOfIsShowWizard);
                _tmpIsShowWizard = _tmp_10 != 0;
                if (_cursor.isNull(_cursorIndexOfMembership)) {
                    _tmpMembership = null;
                } else {
                    _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
                }
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    statusTmp = null;
                } else {
                    statusTmp = _cursor.getString(_cursorIndexOfStatus);
                }
                // Arguments follow MainEvent's constructor order, which matches the insert's
                // column order. Swapping two arguments of the same type would still compile but
                // would put the data in the wrong fields.
                _result = new MainEvent(_tmpId, _tmpIsCurrent, _tmpAccountId, _tmpType, _tmpName, _tmpCode, _tmpDateStart, _tmpDateEnd, _tmpHash, _tmpTimezone, _tmpLayout, _tmpSlug, _tmpWelcome, _tmpThemeId, _tmpIsLegacy, _tmpIsPublic, _tmpIsVerifyGuest, _tmpIsSearchable, _tmpIsIndexable, _tmpIsGuestListMatch, _tmpIsRsvpNoEmail, _tmpFontId, _tmpFontPackage, _tmpGuestUpload, _tmpEmailName, _tmpSeoName, _tmpOwnerUid, _tmpCustomDomain, _tmpDefaultPlusOne, _tmpIsDemo, _tmpUrl, _tmpCountdownId, _tmpIsShowWizard, _tmpMembership, statusTmp);
            } else {
                // When no row is flagged current, the caller receives null, not an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, both on success and
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same SQL and column mapping as getCurrentEvent, so both return the same row or
     * null. A change to either mapping has to be made in both.
     */
    @Override
    public MainEvent getLatestEvent() {
        String statusTmp;
        Integer _tmpFontId;
        Integer _tmpCountdownId;
        String _tmpMembership;
        final String _sql = "select * from events where is_current=1 limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(
                __db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "date_start");
            final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "date_end");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfIsLegacy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_legacy");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
            final int _cursorIndexOfIsVerifyGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verify_guest");
            final int _cursorIndexOfIsSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_searchable");
            final int _cursorIndexOfIsIndexable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_indexable");
            final int _cursorIndexOfIsGuestListMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guestlist_match");
            final int _cursorIndexOfIsRsvpNoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rsvp_no_email");
            final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "font_id");
            final int _cursorIndexOfFontPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "font_package");
            final int _cursorIndexOfGuestUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_upload");
            final int _cursorIndexOfEmailName = CursorUtil.getColumnIndexOrThrow(_cursor, "email_name");
            final int _cursorIndexOfSeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "seo_name");
            final int _cursorIndexOfOwnerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_uid");
            final int _cursorIndexOfCustomDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_domain");
            final int _cursorIndexOfDefaultPlusOne = CursorUtil.getColumnIndexOrThrow(_cursor, "default_plus_one");
            final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_demo");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCountdownId = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown_id");
            final int _cursorIndexOfIsShowWizard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_wizard");
            final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final MainEvent _result;
            // From here to the constructor call the mapping repeats getCurrentEvent field for
            // field: flags are non-zero tests and nullable columns are checked with isNull.
            if (_cursor.moveToFirst()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpIsCurrent;
                final int _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
                _tmpIsCurrent = _tmp != 0;
                final int _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                final String _tmpType;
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
                final int _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final boolean _tmpIsLegacy;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsLegacy);
                _tmpIsLegacy = _tmp_1 != 0;
                final boolean _tmpIsPublic;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_2 != 0;
                final boolean _tmpIsVerifyGuest;
                final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerifyGuest);
                _tmpIsVerifyGuest = _tmp_3 != 0;
                final boolean _tmpIsSearchable;
                final int _tmp_4 = _cursor.getInt(_cursorIndexOfIsSearchable);
                _tmpIsSearchable = _tmp_4 != 0;
                final boolean _tmpIsIndexable;
                final int _tmp_5 = _cursor.getInt(_cursorIndexOfIsIndexable);
                _tmpIsIndexable = _tmp_5 != 0;
                final boolean _tmpIsGuestListMatch;
                final int _tmp_6 = _cursor.getInt(_cursorIndexOfIsGuestListMatch);
                _tmpIsGuestListMatch = _tmp_6 != 0;
                final boolean _tmpIsRsvpNoEmail;
                final int _tmp_7 = _cursor.getInt(_cursorIndexOfIsRsvpNoEmail);
                _tmpIsRsvpNoEmail = _tmp_7 != 0;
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
                final boolean _tmpGuestUpload;
                final int _tmp_8 = _cursor.getInt(_cursorIndexOfGuestUpload);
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
                final int _tmpOwnerUid = _cursor.getInt(_cursorIndexOfOwnerUid);
                final String _tmpCustomDomain;
                if (_cursor.isNull(_cursorIndexOfCustomDomain)) {
                    _tmpCustomDomain = null;
                } else {
                    _tmpCustomDomain = _cursor.getString(_cursorIndexOfCustomDomain);
                }
                final int _tmpDefaultPlusOne = _cursor.getInt(_cursorIndexOfDefaultPlusOne);
                final boolean _tmpIsDemo;
                final int _tmp_9 = _cursor.getInt(_cursorIndexOfIsDemo);
                _tmpIsDemo = _tmp_9 != 0;
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                if (_cursor.isNull(_cursorIndexOfCountdownId)) {
                    _tmpCountdownId = null;
                } else {
                    _tmpCountdownId = _cursor.getInt(_cursorIndexOfCountdownId);
                }
                final boolean _tmpIsShowWizard;
                final int _tmp_10 = _cursor.getInt(_cursorIndexOfIsShowWizard);
                _tmpIsShowWizard = _tmp_10 != 0;
                if (_cursor.isNull(_cursorIndexOfMembership)) {
                    _tmpMembership = null;
                } else {
                    _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
                }
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    statusTmp = null;
                } else {
                    statusTmp = _cursor.getString(_cursorIndexOfStatus);
                }
                // Arguments must keep the same order as in getCurrentEvent and in
                // EventInsertAdapter's bind.
                _result = new MainEvent(_tmpId, _tmpIsCurrent, _tmpAccountId, _tmpType, _tmpName, _tmpCode, _tmpDateStart, _tmpDateEnd, _tmpHash, _tmpTimezone, _tmpLayout, _tmpSlug, _tmpWelcome, _tmpThemeId, _tmpIsLegacy, _tmpIsPublic, _tmpIsVerifyGuest, _tmpIsSearchable, _tmpIsIndexable, _tmpIsGuestListMatch, _tmpIsRsvpNoEmail, _tmpFontId, _tmpFontPackage, _tmpGuestUpload, _tmpEmailName, _tmpSeoName, _tmpOwnerUid, _tmpCustomDomain, _tmpDefaultPlusOne, _tmpIsDemo, _tmpUrl, _tmpCountdownId, _tmpIsShowWizard, _tmpMembership, statusTmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // After release, the pooled statement must not be used again by this method.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData with the status of the event with the given id. The value is null when no
     * such row exists or when its status is NULL.
     */
    @Override
    public LiveData<String> getStatus(int eventId) {
        // Unlike the other reads, this statement has one parameter, so it is acquired with an
        // argument count of 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select status from events where id=?", 1);
        // The id is bound once here and stays bound for every rerun of the query below.
        _statement.bindLong(1, eventId);
        // The Callable reruns whenever events is invalidated, so any write to that table refreshes
        // this value, even a write that does not touch this id.
        return __db.getInvalidationTracker().createLiveData(new String[]{"events"}, false, new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Each run opens a fresh cursor on the same bound statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only status is selected, so it is column 0. For example, id 7 with status
                    // "draft" yields "draft", and an id with no row yields null.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
                } finally {
                    // Closed on every path, so repeated reruns do not leave cursors open.
                    _cursor.close();
                }
            }

            // The statement is released only when the garbage collector finalizes this Callable,
            // because every rerun still needs it bound.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
