package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.core.view.y0_2;
import androidx.room.RoomSQLiteQuery;

import app.model.CoverMediaItem;
import com.google.firebase.sessions.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads each row into a CoverMediaItem, in cursor order. No rows gives an empty list, never null.
 */
public final class EventImageListCallable implements Callable<List<CoverMediaItem>> {

    public final RoomSQLiteQuery _statement;
    public final CoverDaoImpl database;

    public EventImageListCallable(CoverDaoImpl database, RoomSQLiteQuery _statement) {
        this.database = database;
        this._statement = _statement;
    }

    @Override
    public List<CoverMediaItem> call() throws Exception {

        Cursor c = y0_2.i(database.database, _statement, false);

        try {

            int idOffset = s_2.x(c, "id");
            int eventIdOffset = s_2.x(c, "event_id");
            int urlOffset = s_2.x(c, "url");
            int positionOffset = s_2.x(c, "position");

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
                // The constructor takes position before url, unlike the order in which the columns
                // are read above.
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
