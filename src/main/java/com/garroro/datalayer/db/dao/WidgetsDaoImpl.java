/*
 * Room data access object for widgets, whose delete and observe calls are limited to the REGISTRY
 * section of one event. One database handle is shared with a nested insertion adapter and a nested
 * reusable delete statement. insert and deleteWidgetsByEvent run in explicit transactions through
 * CoroutinesRoom, and updateData hands a combined job to withTransaction. loadGalleryItems fills
 * caller-supplied lists with gallery rows keyed by widget id, splitting large key sets so each
 * query stays within SQLite's parameter limit.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.garroro.datalayer.db.dto.Widgets;
import com.garroro.datalayer.db.dto.WidgetsGalleryItems;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class WidgetsDaoImpl implements RegistryDao {

    public final RoomDatabase __db;
    /**
     * Both helpers are created once in the constructor and reused by every call.
     */
    public final WidgetsDaoImpl.WidgetsInsertionAdapter __insertionAdapterOfWidgets;
    public final WidgetsDaoImpl.WidgetsDeleteStatement __preparedStmtOfDeleteWidgetsByEvent;

    public WidgetsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgets = new WidgetsDaoImpl.WidgetsInsertionAdapter(__db);
        this.__preparedStmtOfDeleteWidgetsByEvent = new WidgetsDaoImpl.WidgetsDeleteStatement(__db);
    }

    @Override
    public final Object insert(final List<Widgets> widgets, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Every widget is inserted or replaced in one transaction; an exception on any
                    // row skips setTransactionSuccessful, so endTransaction rolls back the batch.
                    __insertionAdapterOfWidgets.insert(widgets);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    public final Object deleteWidgetsByEvent(final int eventId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The event id is bound before the transaction starts; the statement is released
                // in finally after the transaction ends, whether or not the delete succeeds.
                SupportSQLiteStatement _stmt = WidgetsDaoImpl.this.__preparedStmtOfDeleteWidgetsByEvent.acquire();
                _stmt.bindLong(1, eventId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteWidgetsByEvent.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public final LiveData observeByType(int eventId) {
        // Rows are filtered by the fixed section REGISTRY and the given event id only, and ordered
        // by w, the column the adapter fills from the widget's position.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from widgets where section='REGISTRY' and event_id=? order by w", 1);
        _statement.bindLong(1, eventId);
        // Listing both tables makes the LiveData re-query when gallery items change as well as
        // widgets; true runs the read inside a transaction so widgets and their items come from
        // one state.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"WidgetsGalleryItems", "widgets"}, true, new WidgetsWithGalleryCallable(this, _statement));
    }

    @Override
    public final Object updateData(final int eventId, final List<Widgets> widgets, Continuation<? super Unit> $completion) {
        // The function receives this DAO, the list and the event id, and withTransaction runs it
        // so its steps commit or roll back together.
        DelegatingSuspendFunction transaction = new DelegatingSuspendFunction(this, widgets, eventId, 0);
        return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
    }

    /**
     * Fills lists in place rather than returning: each key is a widget id and its value the list
     * that receives that widget's gallery rows.
     */
    public final void loadGalleryItems(LongSparseArray<ArrayList<WidgetsGalleryItems>> _map) {
        // Returning early avoids building a query with an empty IN list.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are processed in chunks of 999 keys.
        if (_map.size() > 999) {
            // Keeps each IN list within SQLite's default limit of 999 bound parameters. For 2500
            // keys the chunks hold 999, 999 and 502 keys, each taking the query path below. Chunk
            // maps hold the same list objects as _map, so rows added in a recursive call land in
            // the caller's lists.
            LongSparseArray<ArrayList<WidgetsGalleryItems>> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpInnerIdx = 0;
            int _mapIndex = 0;

            for (int _limit = _map.size(); _mapIndex < _limit; ++_mapIndex) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                ++_tmpInnerIdx;
                if (_tmpInnerIdx == 999) {
                    this.loadGalleryItems(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpInnerIdx = 0;
                }
            }

            // Sends the last partial chunk; when the key count is an exact multiple of 999 the
            // counter is 0 and nothing remains.
            if (_tmpInnerIdx > 0) {
                this.loadGalleryItems(_tmpInnerMap);
            }

            return;
        }

        // The fixed select order lets the loop below read columns by index 0 to 6.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `widget_item_id`,`url`,`url_t`,`width`,`height`,`media_id`,`widget_id` FROM `WidgetsGalleryItems` WHERE `widget_id` IN (");
        int _inputSize = _map.size();
        // One placeholder per key, e.g. ?,?,? for three keys; keys are then bound in map index
        // order starting at parameter 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;

        for (int _i = 0; _i < _map.size(); ++_i) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            ++_argIndex;
        }

        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);

        try {
            // widget_id routes each row to its list; if the column is not found the method
            // returns, and finally still closes the cursor.
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "widget_id");
            if (_itemKeyIndex == -1) {
                return;
            }

            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose widget id has no list in the map are skipped.
                final ArrayList<WidgetsGalleryItems> _tmpRelation = (ArrayList) _map.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    final int _tmpWidgetItemId;
                    _tmpWidgetItemId = _cursor.getInt(0);
                    final String _tmpUrl;
                    if (_cursor.isNull(1)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(1);
                    }

                    final String _tmpUrlT;
                    if (_cursor.isNull(2)) {
                        _tmpUrlT = null;
                    } else {
                        _tmpUrlT = _cursor.getString(2);
                    }

                    // Width, height and media id are boxed so NULL stays null; widget_item_id and
                    // widget_id are plain ints.
                    final Integer _tmpWidth;
                    if (_cursor.isNull(3)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getInt(3);
                    }

                    final Integer _tmpHeight;
                    if (_cursor.isNull(4)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getInt(4);
                    }

                    final Integer _tmpMediaId;
                    if (_cursor.isNull(5)) {
                        _tmpMediaId = null;
                    } else {
                        _tmpMediaId = _cursor.getInt(5);
                    }

                    final int _tmpWidgetId;
                    _tmpWidgetId = _cursor.getInt(6);
                    final WidgetsGalleryItems _item_1 = new WidgetsGalleryItems(_tmpWidgetItemId, _tmpUrl, _tmpUrlT, _tmpWidth, _tmpHeight, _tmpMediaId, _tmpWidgetId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * OR REPLACE makes a row that conflicts with an existing key replace the stored row instead of
     * failing.
     */
    public static final class WidgetsInsertionAdapter extends EntityInsertionAdapter<Widgets> {
        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `Widgets` (`widget_id`,`section`,`type`,`tid`,`fa_icon`,`icon_caption`,`title`,`listed_as`,`link_default`,`link_instance`,`title2`,`text`,`link`,`link_name`,`url`,`notes`,`rgb`,`w`,`parent_id`,`event_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement stmt, Widgets value) {
            // Parameters follow the column list: the icon goes to fa_icon, the position to w, and
            // each absent string binds NULL.
            stmt.bindLong(1, value.getId());
            if (value.getSection() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getSection());
            }

            if (value.getType() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, value.getType());
            }

            stmt.bindLong(4, value.getTid());
            if (value.getIcon() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.getIcon());
            }

            if (value.getIconCaption() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, value.getIconCaption());
            }

            if (value.getTitle() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, value.getTitle());
            }

            if (value.getListedAs() == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, value.getListedAs());
            }

            if (value.getLinkDefault() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, value.getLinkDefault());
            }

            if (value.getLinkInstance() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, value.getLinkInstance());
            }

            if (value.getTitle2() == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, value.getTitle2());
            }

            if (value.getText() == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindString(12, value.getText());
            }

            if (value.getLink() == null) {
                stmt.bindNull(13);
            } else {
                stmt.bindString(13, value.getLink());
            }

            if (value.getLinkName() == null) {
                stmt.bindNull(14);
            } else {
                stmt.bindString(14, value.getLinkName());
            }

            if (value.getUrl() == null) {
                stmt.bindNull(15);
            } else {
                stmt.bindString(15, value.getUrl());
            }

            if (value.getNotes() == null) {
                stmt.bindNull(16);
            } else {
                stmt.bindString(16, value.getNotes());
            }

            if (value.getRgb() == null) {
                stmt.bindNull(17);
            } else {
                stmt.bindString(17, value.getRgb());
            }

            stmt.bindLong(18, value.getPosition());
            // Nullable parentId and eventId bind NULL when absent, otherwise their int value
            // widened to long.
            if (value.getParentId() == null) {
                stmt.bindNull(19);
            } else {
                stmt.bindLong(19, value.getParentId().intValue());
            }

            if (value.getEventId() == null) {
                stmt.bindNull(20);
            } else {
                stmt.bindLong(20, value.getEventId().intValue());
            }
        }

        protected WidgetsInsertionAdapter(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * Removes only REGISTRY-section widgets of the event bound to the single placeholder; other
     * sections survive.
     */
    public static final class WidgetsDeleteStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "delete from widgets where section='REGISTRY' and event_id=? ";
        }

        protected WidgetsDeleteStatement(RoomDatabase database) {
            super(database);
        }
    }
}
