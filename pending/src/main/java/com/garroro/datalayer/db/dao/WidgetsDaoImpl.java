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

/**
 * Room data access for widget rows. The delete and the observed query touch only REGISTRY rows of
 * one event. Insert writes whatever sections the given rows carry.
 */
public final class WidgetsDaoImpl implements RegistryDao {

    public final RoomDatabase __db;
    public final WidgetsDaoImpl.WidgetsInsertionAdapter __insertionAdapterOfWidgets;
    public final WidgetsDaoImpl.WidgetsDeleteStatement __preparedStmtOfDeleteWidgetsByEvent;

    /**
     * Both statement helpers are built once against the same database and reused by every call.
     */
    public WidgetsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgets = new WidgetsDaoImpl.WidgetsInsertionAdapter(__db);
        this.__preparedStmtOfDeleteWidgetsByEvent = new WidgetsDaoImpl.WidgetsDeleteStatement(__db);
    }

    @Override
    public final Object insert(final List<Widgets> widgets, Continuation<? super u8.o_2> $completion) {
        return androidx.room.b_2.d(this.__db, new Callable<u8.o_2>() {
            @Override
            public u8.o_2 call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfWidgets.insert(widgets);
                    __db.setTransactionSuccessful();
                    return u8.o_2.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes only REGISTRY rows of the given event. Rows of other sections for that event stay.
     */
    public final Object deleteWidgetsByEvent(final int eventId, Continuation<? super u8.o_2> $completion) {
        return androidx.room.b_2.d(this.__db, new Callable<u8.o_2>() {
            @Override
            public u8.o_2 call() {
                // The shared statement is handed back in the finally block even when the delete
                // throws, so later calls can reuse it.
                r1.f_2 _stmt = WidgetsDaoImpl.this.__preparedStmtOfDeleteWidgetsByEvent.acquire();
                _stmt.H(1, eventId);
                __db.beginTransaction();
                try {
                    _stmt.q();
                    __db.setTransactionSuccessful();
                    return u8.o_2.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteWidgetsByEvent.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public final androidx.room.t_2 observeByType(int eventId) {
        // Rows come back ordered by the `w` column, which holds each widget's position.
        final androidx.room.s_2 _statement = androidx.room.s_2.e(1, "select * from widgets where section='REGISTRY' and event_id=? order by w");
        _statement.H(1, eventId);
        return this.__db.e.b(new String[]{"WidgetsGalleryItems", "widgets"}, true, new WidgetsWithGalleryCallable(this, _statement));
    }

    @Override
    public final Object updateData(final int eventId, final List<Widgets> widgets, Continuation<? super u8.o_2> $completion) {
        // The delegate runs inside withTransaction, so its steps commit together or not at all.
        DelegatingSuspendFunction transaction = new DelegatingSuspendFunction(this, widgets, eventId, 0);
        return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
    }

    /**
     * Adds to each list in the map the gallery rows whose widget_id equals that entry's key. Lists
     * for keys with no rows get nothing added.
     */
    public final void loadGalleryItems(p.e_2<ArrayList<WidgetsGalleryItems>> _map) {
        if (_map.f()) {
            return;
        }
        // Large key sets are processed in chunks of 999 keys.
        if (_map.i() > 999) {
            // 999 keeps each IN list within SQLite's older default limit of 999 bound parameters.
            // Example: 2,500 keys run as chunks of 999, 999 and 502.
            p.e_2<ArrayList<WidgetsGalleryItems>> _tmpInnerMap = new p.e_2<>(999);
            int _tmpInnerIdx = 0;
            int _mapIndex = 0;

            for (int _limit = _map.i(); _mapIndex < _limit; ++_mapIndex) {
                _tmpInnerMap.h(_map.g(_mapIndex), _map.j(_mapIndex));
                ++_tmpInnerIdx;
                // A full chunk is loaded right away and replaced with a fresh map, so no chunk
                // ever holds more than 999 entries.
                if (_tmpInnerIdx == 999) {
                    this.loadGalleryItems(_tmpInnerMap);
                    _tmpInnerMap = new p.e_2<>(999);
                    _tmpInnerIdx = 0;
                }
            }

            // The last partial chunk is loaded here. It is skipped when the count is an exact
            // multiple of 999.
            if (_tmpInnerIdx > 0) {
                this.loadGalleryItems(_tmpInnerMap);
            }

            // The chunked calls have done all the work, so the single-query path below must not
            // also run for the full map.
            return;
        }

        final StringBuilder _stringBuilder = androidx.activity.e_2.d("SELECT `widget_item_id`,`url`,`url_t`,`width`,`height`,`media_id`,`widget_id` FROM `WidgetsGalleryItems` WHERE `widget_id` IN (");
        int _inputSize = _map.i();
        androidx.activity.s_2.j(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One placeholder per key and no other parameters, hence the bare count.
        final androidx.room.s_2 _stmt = androidx.room.s_2.e(_inputSize + 0, _sql);
        int _argIndex = 1;

        for (int _i = 0; _i < _map.i(); ++_i) {
            final long _item = _map.g(_i);
            _stmt.H(_argIndex, _item);
            ++_argIndex;
        }

        final Cursor _cursor = androidx.core.view.y0_2.i(__db, _stmt, false);

        try {
            // When the lookup yields -1, no row can be matched to a key, so nothing is added. The
            // finally block still closes the cursor.
            int _itemKeyIndex = com.google.firebase.sessions.s_2.w(_cursor, "widget_id");
            if (_itemKeyIndex == -1) {
                return;
            }

            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<WidgetsGalleryItems> _tmpRelation = (ArrayList) _map.e(_tmpKey, null);
                // Rows whose widget id is not a key in the map are skipped.
                if (_tmpRelation != null) {
                    final int _tmpWidgetItemId;
                    // Column positions 0 to 6 follow the SELECT list above. Changing that list
                    // means changing these indices.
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

                    // Width, height and media id may be NULL and stay null here. The two id
                    // columns are read as plain ints.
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

    public static final class WidgetsInsertionAdapter extends EntityInsertionAdapter<Widgets> {
        @Override
        public final String createQuery() {
            // REPLACE means a widget whose widget_id is already stored overwrites the old row
            // instead of failing.
            return "INSERT OR REPLACE INTO `Widgets` (`widget_id`,`section`,`type`,`tid`,`fa_icon`,`icon_caption`,`title`,`listed_as`,`link_default`,`link_instance`,`title2`,`text`,`link`,`link_name`,`url`,`notes`,`rgb`,`w`,`parent_id`,`event_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(r1.f_2 stmt, Widgets value) {
            // Placeholder order 1 to 20 must match the column list in createQuery. Position is
            // written to `w`.
            stmt.H(1, value.id);
            if (value.section == null) {
                stmt.e0(2);
            } else {
                stmt.l(2, value.section);
            }

            if (value.type == null) {
                stmt.e0(3);
            } else {
                stmt.l(3, value.type);
            }

            stmt.H(4, value.tid);
            if (value.icon == null) {
                stmt.e0(5);
            } else {
                stmt.l(5, value.icon);
            }

            if (value.iconCaption == null) {
                stmt.e0(6);
            } else {
                stmt.l(6, value.iconCaption);
            }

            if (value.title == null) {
                stmt.e0(7);
            } else {
                stmt.l(7, value.title);
            }

            if (value.listedAs == null) {
                stmt.e0(8);
            } else {
                stmt.l(8, value.listedAs);
            }

            if (value.linkDefault == null) {
                stmt.e0(9);
            } else {
                stmt.l(9, value.linkDefault);
            }

            if (value.linkInstance == null) {
                stmt.e0(10);
            } else {
                stmt.l(10, value.linkInstance);
            }

            if (value.title2 == null) {
                stmt.e0(11);
            } else {
                stmt.l(11, value.title2);
            }

            if (value.text == null) {
                stmt.e0(12);
            } else {
                stmt.l(12, value.text);
            }

            if (value.link == null) {
                stmt.e0(13);
            } else {
                stmt.l(13, value.link);
            }

            if (value.linkName == null) {
                stmt.e0(14);
            } else {
                stmt.l(14, value.linkName);
            }

            if (value.url == null) {
                stmt.e0(15);
            } else {
                stmt.l(15, value.url);
            }

            if (value.notes == null) {
                stmt.e0(16);
            } else {
                stmt.l(16, value.notes);
            }

            if (value.rgb == null) {
                stmt.e0(17);
            } else {
                stmt.l(17, value.rgb);
            }

            stmt.H(18, value.position);
            // parentId and eventId are boxed and may be null. id, tid and position are always
            // written as numbers.
            if (value.parentId == null) {
                stmt.e0(19);
            } else {
                stmt.H(19, value.parentId.intValue());
            }

            if (value.eventId == null) {
                stmt.e0(20);
            } else {
                stmt.H(20, value.eventId.intValue());
            }
        }

        protected WidgetsInsertionAdapter(RoomDatabase database) {
            super(database);
        }
    }

    public static final class WidgetsDeleteStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // Same section and event filter as observeByType, so a delete clears exactly what that
            // query returns.
            return "delete from widgets where section='REGISTRY' and event_id=? ";
        }

        protected WidgetsDeleteStatement(RoomDatabase database) {
            super(database);
        }
    }
}
