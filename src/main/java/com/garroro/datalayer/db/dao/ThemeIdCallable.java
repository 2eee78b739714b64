/*
 * Reads the theme_id column from the first row of a Room query and wraps it in a ThemeFavourite,
 * or returns null when there are no rows; the query is returned to Room's pool on finalize.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.ThemeFavourite;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

public final class ThemeIdCallable implements Callable<ThemeFavourite> {
  public final RoomSQLiteQuery query;

  public final ThemeDaoImpl dao;

  public ThemeIdCallable(ThemeDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  public final void finalize() {
    this.query.release();
  }

  public ThemeFavourite call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final ThemeFavourite _result;
      // Rows after the first are ignored, so a query matching several rows yields only the first
      // one's theme_id.
      if (_cursor.moveToFirst()) {
        final int _tmpTheme_id;
        _tmpTheme_id = _cursor.getInt(_cursorIndexOfThemeId);
        _result = new ThemeFavourite(_tmpTheme_id);
      } else  {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
