/*
 * Gives Room access to guests, their access rows per sub-event, groups, group access rows and
 * saved filters, implementing GuestsDao by hand. Reads are LiveData built by observe or
 * createLiveData, which re-run a callable over a pooled query whenever a watched table changes.
 * query binds int arguments in order, and first narrows a list reader to one row. Suspend writes
 * go through write or CoroutinesRoom.execute, each in its own transaction, while deleteAll and
 * clearGuestFlags block the caller through executeBlocking.
 */
package com.garroro.datalayer.db.dao;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.GroupAccess;
import app.model.Guest;
import app.model.GuestAccess;
import app.model.GuestFilter;
import app.model.GuestGroup;
import app.model.SubEventDetails;
import com.garroro.datalayer.db.AppyDatabase;
import com.garroro.datalayer.db.dto.SubEvent;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the guest list: `guests`, their per-sub-event access rows `guest_access`, the
 * groups `guest_groups`, the groups' access rows `group_access` and the saved `guest_filters`.
 * The adapters and statements are built once here and reused by every call on this instance.
 */
public final class GuestDao implements GuestsDao {
    public final RoomDatabase database;
    public final InsertGuestAdapter guestInsertAdapter;
    public final InsertGuestAccessAdapter guestAccessInsertAdapter;
    public final InsertGroupAccessAdapter groupAccessInsertAdapter;
    public final InsertGuestGroupAdapter guestGroupInsertAdapter;
    public final InsertGuestFilterAdapter guestFilterInsertAdapter;
    public final DeleteGuestFilterAdapter guestFilterDeleteAdapter;
    public final UpdateGuestAccessAdapter guestAccessUpdateAdapter;
    /** Empties guest_filters. */
    public final SharedSQLiteStatement executeStatement;
    /** Empties guest_groups. */
    public final SharedSQLiteStatement altStatement;
    /** Empties guest_access. */
    public final SharedSQLiteStatement sharedStatement;
    public final GroupAccessDeleteAllStatement deleteGroupAccessStatement;
    public final DeleteAllGuestsStatement deleteGuestsStatement;
    public final DeleteAccessByGuestStatement deleteAccessByGuestStatement;
    public final GuestDeleteByIdStatement deleteGuestStatement;
    public final RsvpWidgetDeleteAllStatement deleteRsvpWidgetsStatement;

    /**
     * No SQL runs here; Room compiles each statement when it is first acquired.
     */
    public GuestDao(RoomDatabase database) {
        this.database = database;
        this.guestInsertAdapter = new InsertGuestAdapter(database);
        this.guestAccessInsertAdapter = new InsertGuestAccessAdapter(database);
        this.groupAccessInsertAdapter = new InsertGroupAccessAdapter(database);
        this.guestGroupInsertAdapter = new InsertGuestGroupAdapter(database);
        this.guestFilterInsertAdapter = new InsertGuestFilterAdapter(database);
        this.guestFilterDeleteAdapter = new DeleteGuestFilterAdapter(database);
        this.guestAccessUpdateAdapter = new UpdateGuestAccessAdapter(database);
        this.executeStatement = new DeleteAllGuestFiltersStatement(database);
        this.altStatement = new GuestGroupDeleteAllStatement(database);
        this.sharedStatement = new GuestAccessDeleteAllStatement(database);
        this.deleteGroupAccessStatement = new GroupAccessDeleteAllStatement(database);
        this.deleteGuestsStatement = new DeleteAllGuestsStatement(database);
        this.deleteAccessByGuestStatement = new DeleteAccessByGuestStatement(database);
        this.deleteGuestStatement = new GuestDeleteByIdStatement(database);
        this.deleteRsvpWidgetsStatement = new RsvpWidgetDeleteAllStatement(database);
    }

    /**
     * Watches a single table; false runs the callable outside a transaction. Reads over two tables
     * call createLiveData directly so that both tables are watched.
     */
    private LiveData observe(String table, Callable callable) {
        return this.database.getInvalidationTracker().createLiveData(new String[]{table}, false, callable);
    }

    /**
     * Binds each int as a long, with placeholder i+1 getting args[i]; for example, query("...
     * where id=?", 5) binds 5 to the only placeholder. The argument count given to acquire is
     * args.length, so the SQL has to have that many placeholders.
     */
    private static RoomSQLiteQuery query(String sql, int... args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            statement.bindLong(i + 1, args[i]);
        }
        return statement;
    }

    /**
     * Wraps a list reader for a LiveData that shows one row: the first of the list, or null.
     */
    private static <T> Callable<T> first(final Callable<? extends List<? extends T>> list) {
        return new Callable<T>() {
            @Override
            public T call() throws Exception {
                List<? extends T> rows = list.call();
                // An empty list gives null, so the LiveData shows null when no row matches.
                return rows.isEmpty() ? null : rows.get(0);
            }
        };
    }

    /**
     * Runs one write in its own transaction, the way every suspend write of this DAO does.
     */
    private Object write(final Runnable body, Continuation<? super Unit> continuation) {
        // Runs on Room's transaction dispatcher; if body throws, setTransactionSuccessful is
        // skipped, endTransaction rolls the write back, and the exception reaches the caller.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                GuestDao.this.database.beginTransaction();
                try {
                    body.run();
                    GuestDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GuestDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs a shared statement outside a coroutine, for the blocking deletes.
     */
    private void executeBlocking(SharedSQLiteStatement shared) {
        // Room checks here that no suspending transaction is in progress, because this method runs
        // its own blocking transaction on the caller's thread.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        this.database.beginTransaction();
        try {
            // If this throws, the transaction rolls back and the statement is still released.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            shared.release(statement);
        }
    }

    @Override
    public Object getAllGuests(Continuation<? super List<GuestAccess>> continuation) {
        // The CancellationSignal lets the read stop if the calling coroutine is cancelled; the
        // query returns every guest_access row, unfiltered.
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(),
                new SelectGuestAccessListCallable(this, query("select * from guest_access")), continuation);
    }

    @Override
    public LiveData<Guest> observeGuest(int id) {
        // Re-runs on any change to guests; an id with no row gives the loader nothing to map.
        return observe("guests", new GuestLoader(this, query("select * from guests where id=?", id)));
    }

    @Override
    public LiveData<Guest> observeGuestByName(int id, String lastName) {
        // Both the id and the last name have to match, and limit 1 keeps at most one row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from guests where id=? and last_name=? limit 1", 2);
        statement.bindLong(1, id);
        statement.bindString(2, lastName);
        // Each change to guests re-runs the query, even a change to rows other than this id.
        return observe("guests", new GuestLoader(this, statement));
    }

    @Override
    public Object insertGuestFilter(final GuestFilter filter, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                GuestDao.this.guestFilterInsertAdapter.insert(filter);
            }
        }, continuation);
    }

    @Override
    public Object deleteGuestFilter(final GuestFilter filter, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                GuestDao.this.guestFilterDeleteAdapter.handle(filter);
            }
        }, continuation);
    }

    @Override
    public Object deleteGuestFilters(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ExecuteStatementCallable(this), continuation);
    }

    @Override
    public LiveData<List<Guest>> observeGuestsOrdered() {
        // Sorted by first name, with ties broken by last name, both ascending.
        return observe("guests", new GuestQueryCallable(this, query("select * from guests order by first_name asc, last_name asc")));
    }

    @Override
    public Object insertGuests(List<Guest> guests, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertGuestsCallable(this, guests), continuation);
    }

    @Override
    public void deleteAll() {
        // Runs synchronously on the calling thread, unlike the suspend deletes.
        executeBlocking(this.deleteGuestsStatement);
    }

    @Override
    public Object insertGuestChoices(final List<GuestGroup> choices, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                GuestDao.this.guestGroupInsertAdapter.insert(choices);
            }
        }, continuation);
    }

    /**
     * The group the guest belongs to.
     */
    @Override
    public LiveData<GuestGroup> observeGuestChoices(int guestId) {
        // The subquery reads guests, so both tables are watched: moving a guest to another group
        // changes the result even if guest_groups is untouched. With guest 5 in group 2 this
        // yields the guest_groups row with id 2; a guest with no group matches no row.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"guest_groups", "guests"}, false,
                new GuestPlusOnesQuery(this, query("select * from guest_groups where id=(select group_id from guests where id=?)", guestId)));
    }

    @Override
    public LiveData<List<GuestGroup>> observeAllGuestChoices() {
        // Returns all groups, in whatever order SQLite gives them, since the query has no order
        // by.
        return observe("guest_groups", new GuestGroupListQuery(this, query("select * from guest_groups")));
    }

    @Override
    public Object deleteGuestChoices(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ExecuteStatementAltCallable(this), continuation);
    }

    /**
     * The guest's most recent answer, by rsvp_ts.
     */
    @Override
    public LiveData<GuestAccess> observeLatestGuestFlagByGuest(int guestId) {
        // limit 1 already trims the result to the newest row; first turns that one-element list
        // into the value, or into null when the guest has no access rows.
        return observe("guest_access", first(new GuestRsvpListQuery(this, query("select * from guest_access where guest_id=? order by rsvp_ts desc limit 1", guestId))));
    }

    @Override
    public LiveData<List<GuestAccess>> observeGuestFlagsByGuest(int guestId) {
        // Oldest answer first, the reverse of the latest-answer lookup.
        return observe("guest_access", new GuestRsvpListQuery(this, query("select * from guest_access where guest_id=? order by rsvp_ts", guestId)));
    }

    @Override
    public LiveData<List<GuestAccess>> observeLatestGuestFlags() {
        // Every access row, with no ordering clause.
        return observe("guest_access", new GuestRsvpListQuery(this, query("select * from guest_access")));
    }

    @Override
    public Object insertGuestFlag(final GuestAccess location, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                GuestDao.this.guestAccessInsertAdapter.insert(location);
            }
        }, continuation);
    }

    @Override
    public Object insertGuestFlags(List<GuestAccess> data, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertGuestAccessListCallable(this, data), continuation);
    }

    @Override
    public Object updateGuestFlags(final List<GuestAccess> data, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // Every row in the list is updated in the same transaction, so a failure leaves
                // none of them changed.
                GuestDao.this.guestAccessUpdateAdapter.handleMultiple(data);
            }
        }, continuation);
    }

    @Override
    public Object deleteGuestFlags(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ExecuteStatementCallable2(this), continuation);
    }

    @Override
    public Object deleteAccessesForGuest(final int guestId, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // The guest id is bound inside the try, so the statement is released even if
                // binding or the delete fails; the surrounding write supplies the transaction.
                SupportSQLiteStatement statement = GuestDao.this.deleteAccessByGuestStatement.acquire();
                try {
                    statement.bindLong(1, guestId);
                    statement.executeUpdateDelete();
                } finally {
                    GuestDao.this.deleteAccessByGuestStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void clearGuestFlags() {
        // Blocks until guest_access is empty; the transaction is committed before this returns.
        executeBlocking(this.sharedStatement);
    }

    @Override
    public Object getGuestStat(int id, Continuation<? super Guest> continuation) {
        // A one-shot read of the same query that observeGuest watches; the CancellationSignal lets
        // it stop when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(),
                new GetFirstGuestCallable(this, query("select * from guests where id=?", id)), continuation);
    }

    @Override
    public Object deleteGuest(final int id, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                SupportSQLiteStatement statement = GuestDao.this.deleteGuestStatement.acquire();
                try {
                    statement.bindLong(1, id);
                    statement.executeUpdateDelete();
                } finally {
                    GuestDao.this.deleteGuestStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Integer> observeGuestFlagCount() {
        // count(*) yields exactly one row, 0 for an empty table, so the query always produces a
        // number.
        return observe("guest_access", new FirstIntQueryCallable(this, query("select count(*) from guest_access")));
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // guest_groups, group_access and guest_filters are emptied in that order inside
                // one transaction, so either all three are cleared or, on failure, none are. Each
                // statement is released before the next one is acquired.
                for (SharedSQLiteStatement shared : new SharedSQLiteStatement[]{GuestDao.this.altStatement,
                        GuestDao.this.deleteGroupAccessStatement, GuestDao.this.executeStatement}) {
                    SupportSQLiteStatement statement = shared.acquire();
                    try {
                        statement.executeUpdateDelete();
                    } finally {
                        shared.release(statement);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteRsvps(Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                SupportSQLiteStatement statement = GuestDao.this.deleteRsvpWidgetsStatement.acquire();
                try {
                    statement.executeUpdateDelete();
                } finally {
                    // A failure in the delete rolls back through write, and the statement is still
                    // released.
                    GuestDao.this.deleteRsvpWidgetsStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Integer> observeGuestCount() {
        // Like the flag count, this always holds a number, 0 when guests is empty.
        return observe("guests", new FirstIntQueryCallableAlt(this, query("select count(*) from guests")));
    }

    @Override
    public LiveData<Guest> observeLatestGuestStat() {
        // Orders by id, highest first, with limit 1, so this tracks the guest with the largest id.
        return observe("guests", new GuestLoader(this, query("select * from guests order by id desc limit 1")));
    }

    @Override
    public Object insertWidgets(List<GroupAccess> widgets, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertGroupAccessListCallable(this, widgets), continuation);
    }

    @Override
    public Object deleteWidgets(Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // This empties the same group_access table that clear also empties.
                SupportSQLiteStatement statement = GuestDao.this.deleteGroupAccessStatement.acquire();
                try {
                    statement.executeUpdateDelete();
                } finally {
                    GuestDao.this.deleteGroupAccessStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<GroupAccess> observeWidgetById(int id) {
        // limit 1 plus first yields the single row with that id, or null when none exists.
        return observe("group_access", first(new SubEventGroupQuery(this, query("select * from group_access where id=? limit 1", id))));
    }

    @Override
    public LiveData<List<GroupAccess>> observeWidgets() {
        return observe("group_access", new SubEventGroupQuery(this, query("select * from group_access")));
    }

    @Override
    public Object updateGuestStat(List<GuestGroup> guestChoices, List<Guest> guests, List<GroupAccess> guestFlags,
            List<GuestAccess> flagTypes, Continuation<? super Unit> continuation) {
        // The four lists are handed to one block that runs inside a single withTransaction; this
        // call suspends until it commits or rolls back, and observers of the touched tables
        // refresh only after that.
        return RoomDatabaseKt.withTransaction(this.database, new ReplaceKeysFunction(this, guestChoices, guests, guestFlags, flagTypes), continuation);
    }

    @Override
    public LiveData<List<Guest>> getSubEventGuests(int subEventId) {
        // Observes both tables, since a change to either one changes the result.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"guests", "guest_access"}, false,
                new GuestQueryCallable(this, query("select * from guests where id in (select guest_id from guest_access where sub_event_id=?) order by first_name asc, last_name asc", subEventId)));
    }

    @Override
    public LiveData<List<SubEvent>> observeSubEvents(int groupId) {
        // The cast requires the database to be an AppyDatabase; the result comes from that
        // database's sub-events DAO.
        return ((AppyDatabase) this.database).subEventsDao().observeAllSubEvents();
    }

    @Override
    public LiveData<List<GroupAccess>> observeGroupAccess(int groupId) {
        // Access rows of one group; the query re-runs on any change to group_access.
        return observe("group_access", new SubEventGroupQuery(this, query("select * from group_access where group_id=?", groupId)));
    }

    @Override
    public LiveData<List<GuestAccess>> observeGuestAccess(int guestId) {
        // The same rows as observeGuestFlagsByGuest, but with no ordering clause.
        return observe("guest_access", new GuestRsvpListQuery(this, query("select * from guest_access where guest_id=?", guestId)));
    }

    @Override
    public LiveData<List<SubEvent>> observeGuestSubEvents(int guestId) {
        return ((AppyDatabase) this.database).subEventsDao().observeAllSubEvents();
    }

    @Override
    public LiveData<List<GuestFilter>> observeGuestFilters() {
        // Saved filters, unordered, refreshed on any change to guest_filters.
        return observe("guest_filters", new FilterOptionLoader(this, query("select * from guest_filters")));
    }

    @Override
    public LiveData<Integer> getApplicableGuests() {
        // Counts each guest with at least one access row once: a guest with access to three
        // sub-events still adds 1, because in tests membership rather than joining rows.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"guests", "guest_access"}, false,
                new FirstIntQueryCallable(this, query("select count(*) from guests where id in (select guest_id from guest_access)")));
    }

    @Override
    public LiveData<List<Guest>> getStat(int subEventId, String attend) {
        // The attend filter is optional through "? is null or attend=?", which needs the same
        // value bound twice, hence three placeholders.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from guests where id in (select guest_id from guest_access where sub_event_id=? and (? is null or attend=?)) order by first_name asc, last_name asc", 3);
        statement.bindLong(1, subEventId);
        // With attend null, both slots are NULL, so "? is null" holds and every attend value
        // passes. With "yes", both slots hold "yes", "? is null" fails, and only rows where attend
        // = "yes" match.
        if (attend == null) {
            statement.bindNull(2);
            statement.bindNull(3);
        } else {
            statement.bindString(2, attend);
            statement.bindString(3, attend);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"guests", "guest_access"}, false,
                new GuestQueryCallable(this, statement));
    }

    @Override
    public LiveData<List<SubEventDetails>> observeSubEventDetails() {
        // Observes both tables, since a change to either one changes the result; the rows and
        // their guests are read in one transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"guest_access", "sub_events"}, true,
                new SubEventWithItemsQuery(this, query("select * from sub_events order by position")));
    }
}
