/*
 * Backs the sub-events DAO with Room: each read wraps a bound RoomSQLiteQuery in a Callable and
 * hands it to observe(), whose LiveData reruns it when one of the listed tables changes. Each
 * suspend write goes through write(), CoroutinesRoom.execute with the transaction flag set, or
 * withTransaction. The insert and update adapters and the shared delete statements are created
 * once in the constructor against the one database. Related rows for widgets and RSVP widgets are
 * fetched per key set by loadRelation, which the three public load methods drive with their own
 * SELECT and row reader, while one-shot reads go through count().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.RsvpWidget;

import com.garroro.datalayer.db.dto.RSVPWidgetChoice;
import com.garroro.datalayer.db.dto.RSVPWidgetFlag;
import com.garroro.datalayer.db.dto.RSVPWidgetOnly;
import com.garroro.datalayer.db.dto.SubEvent;
import com.garroro.datalayer.db.dto.Widgets;
import com.garroro.datalayer.db.dto.WidgetsGalleryItems;
import com.garroro.datalayer.db.dto.WidgetsWithGallery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Data access for the sub-events and what hangs off them: `sub_events`, their widgets in `Widgets`
 * (parent_id is the sub-event) with `WidgetsGalleryItems`, and the RSVP widgets with their flags
 * and choices. The adapters and statements are built once here and reused by every call.
 */
public final class SubEventsDaoImpl implements SubEventsDao {
    /**
     * Every read, write and relation load in this class runs against this database.
     */
    public final RoomDatabase database;
    public final SubEventInsertionAdapter insertAdapter;
    public final WidgetInsertionAdapter insertionAdapter;
    public final WidgetGalleryItemInsertionAdapter __insertAdapterOfMessage;
    public final RsvpWidgetInsertAdapter rsvpWidgetInsertAdapter;
    public final RsvpWidgetFlagInsertAdapter rsvpFlagInsertAdapter;
    public final RsvpWidgetChoiceInsertAdapter rsvpChoiceInsertAdapter;
    public final RsvpWidgetChoiceUpdateAdapter rsvpChoiceUpdateAdapter;
    public final SubEventUpdateAdapter updateAdapter;
    /** Empties sub_events. */
    public final SharedSQLiteStatement deleteAllStatement;
    /** Empties widgets. */
    public final SharedSQLiteStatement otherStatement;
    /** Empties one section's widgets rows. */
    public final SharedSQLiteStatement deleteWidgetsBySectionStatement;
    /**
     * Has no placeholders; deleteRsvpFlags executes it to empty rsvp_widget_flags.
     */
    public final RsvpFlagDeleteAllStatement deleteRsvpFlagsStatement;
    /**
     * Bound with two values in updateEventFlags, toId first and then fromId.
     */
    public final DeleteRsvpWidgetsStatement deleteRsvpWidgetsStatement;

    /**
     * Each adapter and statement is built once here; a SharedSQLiteStatement compiles its SQL on
     * first use and reuses the compiled statement across calls.
     */
    public SubEventsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SubEventInsertionAdapter(database);
        this.insertionAdapter = new WidgetInsertionAdapter(database);
        this.__insertAdapterOfMessage = new WidgetGalleryItemInsertionAdapter(database);
        this.rsvpWidgetInsertAdapter = new RsvpWidgetInsertAdapter(database);
        this.rsvpFlagInsertAdapter = new RsvpWidgetFlagInsertAdapter(database);
        this.rsvpChoiceInsertAdapter = new RsvpWidgetChoiceInsertAdapter(database);
        this.rsvpChoiceUpdateAdapter = new RsvpWidgetChoiceUpdateAdapter(database);
        this.updateAdapter = new SubEventUpdateAdapter(database);
        this.deleteAllStatement = new SubEventDeleteAllStatement(database);
        this.otherStatement = new WidgetsDeleteAllStatement(database);
        // Its one placeholder takes the section, which deleteWidgetsBySection binds as a string.
        this.deleteWidgetsBySectionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from widgets where section = ?";
            }
        };
        this.deleteRsvpFlagsStatement = new RsvpFlagDeleteAllStatement(database);
        this.deleteRsvpWidgetsStatement = new DeleteRsvpWidgetsStatement(database);
    }

    /**
     * The LiveData runs the callable while it is observed and again whenever any listed table
     * changes. With more than one table, the callable runs inside a transaction, so main rows and
     * related rows are read from one consistent state; a single-table query runs without one.
     */
    private LiveData observe(Callable callable, String... tables) {
        return this.database.getInvalidationTracker().createLiveData(tables, tables.length > 1, callable);
    }

    /**
     * Acquires a pooled query with one slot per value and binds the values in order to the 1-based
     * placeholders; for example query(sql, 4, 7) binds 4 to the first ? and 7 to the second. The
     * caller is responsible for releasing it.
     */
    private static RoomSQLiteQuery query(String sql, int... args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            statement.bindLong(i + 1, args[i]);
        }
        return statement;
    }

    /**
     * Runs one write in its own transaction, the way every suspend write of this DAO does.
     */
    private Object write(final Runnable body, Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction executor; the explicit begin and
        // end below group the body's statements into one transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SubEventsDaoImpl.this.database.beginTransaction();
                try {
                    body.run();
                    // Reached only when body.run() returns normally; if it throws, endTransaction
                    // rolls everything back and the exception reaches the caller.
                    SubEventsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SubEventsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The first column of the first row as an int, or 0 when there is none.
     */
    private Object count(String sql, Continuation<? super Integer> continuation) {
        // Acquired with no argument slots, so only SQL without placeholders can be passed in.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The false flag runs this as a plain read, and the CancellationSignal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(SubEventsDaoImpl.this.database, statement, false, null);
                try {
                    // An empty result gives 0; count(*) always yields a row, but
                    // getDefaultSubEventId reads an id and gets 0 when sub_events is empty.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    // Released after the single run, because this callable is used only once.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<SubEvent>> observeAllSubEvents() {
        // The query goes to SubEventLoader and is not released here; it stays bound for every
        // rerun of the LiveData.
        return observe(new SubEventLoader(this, query("select * from sub_events order by position")), "sub_events");
    }

    @Override
    public LiveData<SubEvent> observeSubEventById(int id) {
        // The whole sub_events table is watched, so a change to any sub-event, not only this id,
        // reruns the lookup.
        return observe(new SubEventQuery(this, query("select * from sub_events where id=?", id)), "sub_events");
    }

    @Override
    public Object insertSubEvent(final SubEvent subEvent, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // The insert runs inside write's transaction, so a failing insert leaves no
                // partial change.
                SubEventsDaoImpl.this.insertAdapter.insert(subEvent);
            }
        }, continuation);
    }

    @Override
    public Object deleteAllSubEvents(Continuation<? super Unit> continuation) {
        // Passing true runs the callable on Room's transaction executor, like the other writes.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllStatementCallable(this), continuation);
    }

    @Override
    public Object insertSubEvents(List<SubEvent> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertItemsCallable(this, items), continuation);
    }

    /**
     * The widgets of one sub-event, with their gallery items, in widget order.
     */
    @Override
    public LiveData<List<WidgetsWithGallery>> observeWidgetsForEvent(int eventId) {
        // parent_id is matched against eventId. Both tables are watched, so a new gallery item
        // also reruns the query, and with two tables the load runs in a transaction.
        return observe(new WidgetsWithGalleryLoader(this, query("select * from widgets where parent_id=? order by w", eventId)), "WidgetsGalleryItems", "widgets");
    }

    @Override
    public Object insertWidgets(List<Widgets> widgets, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, widgets), continuation);
    }

    @Override
    public Object insertGalleryItems(List<WidgetsGalleryItems> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertListCallable(this, items), continuation);
    }

    /**
     * The ids of the gallery items of one widget.
     */
    @Override
    public LiveData<List<Integer>> observeGalleryItemsById(int id) {
        // Bound once here and shared by every rerun, so it is released only in the callable's
        // finalize below.
        final RoomSQLiteQuery statement = query("select widget_item_id from WidgetsGalleryItems where widget_id=?", id);
        return observe(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                Cursor cursor = DBUtil.query(SubEventsDaoImpl.this.database, statement, false, null);
                try {
                    List<Integer> result = new ArrayList<Integer>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is widget_item_id, the only selected column.
                        result.add(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Frees the pooled query when the callable is garbage collected, once the LiveData
                // no longer holds it.
                statement.release();
            }
        }, "WidgetsGalleryItems");
    }

    @Override
    public Object countWidgets(Continuation<? super Integer> continuation) {
        // count(*) always yields exactly one row, so the result is the row count, which is 0 for
        // an empty table.
        return count("select count(*) from widgets", continuation);
    }

    @Override
    public Object deleteWidgets(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ExecuteStatementOtherCallable(this), continuation);
    }

    @Override
    public Object deleteWidgetsBySection(final String section, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // Acquire, bind, execute and release must stay in this order; the release in
                // finally returns the shared statement even when the delete throws, so later calls
                // can reuse it.
                SupportSQLiteStatement statement = SubEventsDaoImpl.this.deleteWidgetsBySectionStatement.acquire();
                try {
                    // A section with no rows deletes nothing and does not fail.
                    statement.bindString(1, section);
                    statement.executeUpdateDelete();
                } finally {
                    SubEventsDaoImpl.this.deleteWidgetsBySectionStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSubEvents(final List<SubEvent> subEvents, final List<Widgets> widgets, final List<WidgetsGalleryItems> galleryItems,
            final List<RSVPWidgetOnly> rsvpOnly, final List<RSVPWidgetFlag> rsvpFlags, final List<RSVPWidgetChoice> rsvpChoices,
            Continuation<? super Unit> continuation) {
        // The interface's default body runs inside this one transaction, so a step that throws
        // also rolls back the steps before it.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> c) {
                return SubEventsDao.DefaultImpls.updateSubEvents(SubEventsDaoImpl.this, subEvents, widgets, galleryItems, rsvpOnly, rsvpFlags, rsvpChoices, c);
            }
        }, continuation);
    }

    @Override
    public Object updateData(int fromId, int toId, List<RSVPWidgetOnly> rsvpOnly, List<RSVPWidgetFlag> rsvpFlags,
            List<RSVPWidgetChoice> rsvpChoices, Continuation<? super Unit> continuation) {
        // SuspendRangeInvoker gets the range and the three RSVP lists and runs inside one
        // transaction, so its steps commit together or not at all.
        return RoomDatabaseKt.withTransaction(this.database, new SuspendRangeInvoker(this, fromId, toId, rsvpOnly, rsvpFlags, rsvpChoices), continuation);
    }

    /**
     * One RSVP widget with its flags and choices.
     */
    @Override
    public LiveData<List<RsvpWidget>> getSubEvent(int id) {
        // Keeps only rows stored with guest_id 0, ordered by position; all three RSVP tables are
        // watched, so a change to any flag or choice reloads the list.
        return observe(new RsvpWidgetListCallable(this, query("select * from rsvp_widgets where parent_id=? and guest_id=0 order by position", id)),
                "rsvp_widget_flags", "rsvp_widget_choices", "rsvp_widgets");
    }

    @Override
    public LiveData<RsvpWidget> observeRsvpFlagByWidget(int id) {
        // Matches on rsvp_widget_id alone, with no guest filter, and watches the same three
        // tables.
        return observe(new RsvpWidgetFirstCallable(this, query("select * from rsvp_widgets where rsvp_widget_id=?", id)),
                "rsvp_widget_flags", "rsvp_widget_choices", "rsvp_widgets");
    }

    @Override
    public Object insertRsvpOnlyWidgets(final List<RSVPWidgetOnly> rsvpOnly, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // Each widget goes through INSERT OR REPLACE, so one with an existing key
                // overwrites the stored row, and the whole list commits in write's single
                // transaction.
                SubEventsDaoImpl.this.rsvpWidgetInsertAdapter.insert(rsvpOnly);
            }
        }, continuation);
    }

    @Override
    public Object insertRsvpFlags(final List<RSVPWidgetFlag> rsvpFlags, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // All flags of the list are inserted in write's single transaction, so either all
                // or none are stored.
                SubEventsDaoImpl.this.rsvpFlagInsertAdapter.insert(rsvpFlags);
            }
        }, continuation);
    }

    @Override
    public Object insertRsvpChoices(final List<RSVPWidgetChoice> rsvpChoices, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // A choice whose key already exists replaces the stored row.
                SubEventsDaoImpl.this.rsvpChoiceInsertAdapter.insert(rsvpChoices);
            }
        }, continuation);
    }

    @Override
    public Object deleteRsvpFlags(Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                SupportSQLiteStatement statement = SubEventsDaoImpl.this.deleteRsvpFlagsStatement.acquire();
                try {
                    // Nothing is bound, because the statement has no placeholders.
                    statement.executeUpdateDelete();
                } finally {
                    SubEventsDaoImpl.this.deleteRsvpFlagsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * The RSVP widgets of sub-event fromId as loaded for guest toId, in widget order.
     */
    @Override
    public LiveData<List<RSVPWidgetOnly>> observeRsvpWidgetsInRange(int fromId, int toId) {
        // fromId binds to parent_id and toId to guest_id, both as exact matches; only rsvp_widgets
        // is watched.
        return observe(new RsvpWidgetListCallable2(this, query("select * from rsvp_widgets where parent_id=? and guest_id=? order by position", fromId, toId)), "rsvp_widgets");
    }

    @Override
    public LiveData<WidgetsWithGallery> observeWidgetsById(int id) {
        // Looks up one widget by widget_id together with its gallery items; both tables are
        // watched.
        return observe(new WidgetsWithGalleryQueryCallable(this, query("select * from widgets where widget_id=?", id)), "WidgetsGalleryItems", "widgets");
    }

    /**
     * The widgets of the sub-events whose ids lie between the two bounds, inclusive.
     */
    @Override
    public LiveData<List<WidgetsWithGallery>> observeSubEventsInRange(int fromEventId, int toEventId) {
        // For example bounds 3 and 5 return the widgets of sub-events 3, 4 and 5, grouped by
        // parent_id and ordered by w within each; if fromEventId is greater than toEventId nothing
        // matches.
        return observe(new WidgetsWithGalleryLoader(this, query("select * from widgets where parent_id between ? and ? order by parent_id, w", fromEventId, toEventId)), "WidgetsGalleryItems", "widgets");
    }

    @Override
    public LiveData<List<RSVPWidgetChoice>> getAnswers(int widgetId, int guestId) {
        // Widget and guest must both match; only rsvp_widget_choices is watched, so changes to
        // other tables do not rerun it.
        return observe(new RsvpWidgetChoiceQuery(this, query("select * from rsvp_widget_choices where widget_id=? and guest_id=? order by position", widgetId, guestId)),
                "rsvp_widget_choices");
    }

    @Override
    public Object updateRsvpChoices(final List<RSVPWidgetChoice> rsvpChoices, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // handleMultiple updates each choice by its primary key; a choice with no stored
                // row changes nothing.
                SubEventsDaoImpl.this.rsvpChoiceUpdateAdapter.handleMultiple(rsvpChoices);
            }
        }, continuation);
    }

    @Override
    public Object countSubEvents(Continuation<? super Integer> continuation) {
        // Same single-row count(*) as countWidgets.
        return count("select count(*) from sub_events", continuation);
    }

    /**
     * Drops the RSVP widgets of sub-event fromId loaded for guest toId; their flags and choices go
     * with them through the cascading foreign keys.
     */
    @Override
    public Object updateEventFlags(final int fromId, final int toId, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                SupportSQLiteStatement statement = SubEventsDaoImpl.this.deleteRsvpWidgetsStatement.acquire();
                try {
                    // toId fills the first placeholder and fromId the second; this order must
                    // match the placeholders of DeleteRsvpWidgetsStatement.
                    statement.bindLong(1, toId);
                    statement.bindLong(2, fromId);
                    statement.executeUpdateDelete();
                } finally {
                    SubEventsDaoImpl.this.deleteRsvpWidgetsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Reads the rows of one relation for the keys of the map and adds each row to the list of its
     * key. More than 999 keys are split into chunks, SQLite's limit on bound variables.
     */
    private <T> void loadRelation(LongSparseArray<ArrayList<T>> map, String select, String keyColumn, RowReader<T> reader) {
        // An empty map runs no query.
        if (map.isEmpty()) {
            return;
        }
        // The chunks hold the same ArrayList objects as map, so rows added through a chunk land in
        // the caller's lists. For example 2500 keys run as queries of 999, 999 and 502 keys.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<T>> chunk = new LongSparseArray<>(999);
            for (int i = 0; i < map.size(); i++) {
                chunk.put(map.keyAt(i), map.valueAt(i));
                if (chunk.size() == 999) {
                    loadRelation(chunk, select, keyColumn, reader);
                    chunk = new LongSparseArray<>(999);
                }
            }
            // Loads the last partial chunk, which the loop above leaves behind.
            if (chunk.size() > 0) {
                loadRelation(chunk, select, keyColumn, reader);
            }
            return;
        }
        // For three keys this builds the select followed by WHERE `widget_id` IN (?,?,?), one
        // placeholder per key.
        StringBuilder sql = StringUtil.newStringBuilder().append(select).append(" WHERE `").append(keyColumn).append("` IN (");
        StringUtil.appendPlaceholders(sql, map.size());
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), map.size());
        for (int i = 0; i < map.size(); i++) {
            // Keys are bound as longs in the map's key order, one per slot acquired above.
            statement.bindLong(i + 1, map.keyAt(i));
        }
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, keyColumn);
            // A result without the key column leaves every list unchanged; the finally block still
            // closes the cursor and releases the query.
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows whose key has no list in map are skipped, and no list is created for them.
                ArrayList<T> items = map.get(cursor.getLong(keyIndex), null);
                if (items != null) {
                    // The reader decodes the current row; rows are appended in cursor order, since
                    // the SQL has no ORDER BY.
                    items.add(reader.read(cursor));
                }
            }
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Object update(final SubEvent subEvent, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // handle updates the row that matches the sub-event's primary key; if no row
                // matches, nothing changes.
                SubEventsDaoImpl.this.updateAdapter.handle(subEvent);
            }
        }, continuation);
    }

    @Override
    public Object getDefaultSubEventId(Continuation<? super Integer> continuation) {
        // Reuses count() to read one id, with main sub-events first and then by position. For
        // example rows (id 5, is_main 0, position 1) and (id 8, is_main 1, position 3) give 8, and
        // an empty table gives 0.
        return count("select id from sub_events order by is_main desc, position limit 1", continuation);
    }

    /**
     * Turns the cursor's current row into one item, reading columns by position in the order of
     * the SELECT it is paired with.
     */
    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    public final void loadGalleryItems(LongSparseArray<ArrayList<WidgetsGalleryItems>> map) {
        // widget_id is both the key column and column 6 of each row, so the map's keys are widget
        // ids.
        loadRelation(map, "SELECT `widget_item_id`,`url`,`url_t`,`width`,`height`,`media_id`,`widget_id` FROM `WidgetsGalleryItems`", "widget_id",
                new RowReader<WidgetsGalleryItems>() {
                    @Override
                    public WidgetsGalleryItems read(Cursor cursor) {
                        // url_t, width, height and media_id stay null when the stored value is
                        // NULL; the other columns are read directly.
                        return new WidgetsGalleryItems(cursor.getInt(0), cursor.getString(1),
                                cursor.isNull(2) ? null : cursor.getString(2),
                                cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)),
                                cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)),
                                cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5)),
                                cursor.getInt(6));
                    }
                });
    }

    public final void loadFlags(LongSparseArray<ArrayList<RSVPWidgetFlag>> map) {
        // Groups flags by widget_id across all guests; each flag keeps its guest id.
        loadRelation(map, "SELECT `rsvp_widget_flag_id`,`name`,`widget_id`,`guest_id` FROM `rsvp_widget_flags`", "widget_id",
                new RowReader<RSVPWidgetFlag>() {
                    @Override
                    public RSVPWidgetFlag read(Cursor cursor) {
                        return new RSVPWidgetFlag(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3));
                    }
                });
    }

    public final void loadChoices(LongSparseArray<ArrayList<RSVPWidgetChoice>> map) {
        loadRelation(map, "SELECT `rsvp_widget_choice_id`,`name`,`position`,`widget_id`,`tally`,`chosen`,`guest_id` FROM `rsvp_widget_choices`", "widget_id",
                new RowReader<RSVPWidgetChoice>() {
                    @Override
                    public RSVPWidgetChoice read(Cursor cursor) {
                        // Mirrors the insert adapter: a nonzero chosen becomes true, 0 becomes
                        // false, and NULL stays null, as does a NULL tally.
                        return new RSVPWidgetChoice(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3),
                                cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)),
                                cursor.isNull(5) ? null : Boolean.valueOf(cursor.getInt(5) != 0),
                                cursor.getInt(6));
                    }
                });
    }
}
