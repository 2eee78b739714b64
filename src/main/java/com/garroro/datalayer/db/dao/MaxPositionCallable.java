/*
 * Reads the single integer from a max(position) query for StoryDaoImpl.countStories, then closes
 * the cursor and returns the query to Room's pool in finally, so each instance serves one call
 * only.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public final class MaxPositionCallable implements Callable<Integer> {
    public final RoomSQLiteQuery query;

    public final StoryDaoImpl storyDao;

    public MaxPositionCallable(final StoryDaoImpl this$0, final RoomSQLiteQuery query) {
        this.storyDao = this$0;
        this.query = query;
    }

    @Override
    public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(storyDao.database, query, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                // max() over no matching rows still returns one row holding NULL, which maps to
                // null here; a cursor with no row at all also gives null.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
