package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.core.view.y0_2;
import androidx.room.RoomSQLiteQuery;

import app.model.ThemeFavourite;

import com.google.firebase.sessions.s_2;

import java.util.concurrent.Callable;

/**
 * Reads a single theme id from the first row of the query.
 */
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
    Cursor _cursor = y0_2.i(this.dao.database, this.query, false);
    try {
      int _cursorIndexOfThemeId = s_2.x(_cursor, "theme_id");
      final ThemeFavourite _result;
      // Only the first row is used and any further rows are ignored. An empty result returns null.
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
