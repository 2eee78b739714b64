/*
 * Runs a prepared stories query once and turns every row into a Story, for
 * StoryDaoImpl.getStoriesInRange. Column positions are looked up by name before the loop, so the
 * query must select all seven story columns, in any order. The cursor is closed and the query
 * returned to Room's pool in finally, so an instance works for one call only.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.model.Story;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class StoryListCallable implements Callable<List<Story>> {
    public final RoomSQLiteQuery query;

    public final StoryDaoImpl storyDao;

    public StoryListCallable(final StoryDaoImpl this$0, final RoomSQLiteQuery query) {
        this.storyDao = this$0;
        this.query = query;
    }

    @Override
    public List<Story> call() throws Exception {
        // false takes the cursor as returned without copying it, and null passes no
        // CancellationSignal.
        final Cursor _cursor = DBUtil.query(storyDao.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is absent, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            // Presized to the row count; no matching rows gives an empty list, never null.
            final List<Story> _result = new ArrayList<Story>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Story _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpEventId;
                _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpTitle;
                // Only the text columns are null-checked; the integer columns are read straight
                // with getInt.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                // Argument order must match the Story constructor: id, event id, position, title,
                // text, url, thumbnail.
                _item = new Story(_tmpId,_tmpEventId,_tmpPosition,_tmpTitle,_tmpText,_tmpUrl,_tmpThumbnail);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
