/*
 * Runs a bound Room query and turns each result row into a CoverMediaItem, returning them in
 * cursor order as a list. Column positions are looked up by name once, then read for each row. The
 * cursor is closed whatever happens, while the query itself stays bound until this object is
 * finalized, so call can run more than once.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.CoverMediaItem;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventImageListCallable implements Callable<List<CoverMediaItem>> {

    public final RoomSQLiteQuery _statement;
    public final CoverDaoImpl database;

    public EventImageListCallable(CoverDaoImpl database, RoomSQLiteQuery _statement) {
        this.database = database;
        this._statement = _statement;
    }

    @Override
    public List<CoverMediaItem> call() throws Exception {

        Cursor c = DBUtil.query(database.database, _statement, false, null);

        try {

            int idOffset = CursorUtil.getColumnIndexOrThrow(c, "id");
            int eventIdOffset = CursorUtil.getColumnIndexOrThrow(c, "event_id");
            int urlOffset = CursorUtil.getColumnIndexOrThrow(c, "url");
            int positionOffset = CursorUtil.getColumnIndexOrThrow(c, "position");

            // Presized to the row count; an empty result gives an empty list, not null.
            final List<CoverMediaItem> _result = new ArrayList<CoverMediaItem>(c.getCount());

            while (c.moveToNext()) {

                final int _tmpId = c.getInt(idOffset);
                final int _tmpEventId = c.getInt(eventIdOffset);
                final String _tmpUrl;
                if (c.isNull(urlOffset)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = c.getString(urlOffset);
                }
                final int _tmpPosition = c.getInt(positionOffset);
                // The constructor takes position before url, unlike the column order read above.
                _result.add(new CoverMediaItem(_tmpId, _tmpEventId, _tmpPosition, _tmpUrl));
            }

            return _result;

        } finally {
            c.close();
        }
    }

    @Override
    public final void finalize() {
        this._statement.release();
    }

}
