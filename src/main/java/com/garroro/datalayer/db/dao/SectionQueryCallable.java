/*
 * Reads at most one ThemeStyleGroup from a query, as a Callable for Room or a coroutine to run.
 * call runs the statement on the owning ThemeDaoImpl's database, finds each column by name, builds
 * an object from the first row and closes the cursor afterward. The statement is released back to
 * Room's pool only when this object is finalized, so call can be repeated until then.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.model.ThemeStyleGroup;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SectionQueryCallable implements Callable<ThemeStyleGroup> {
   public final ThemeDaoImpl owner;
   public final RoomSQLiteQuery statement;

   public SectionQueryCallable(ThemeDaoImpl owner, RoomSQLiteQuery statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @Override
   public final ThemeStyleGroup call() {
      Cursor _cursor = DBUtil.query(owner.database, statement, false, null);

      ThemeStyleGroup result;
      try {
         // Looking up columns by name lets the select list come in any order, but
         // getColumnIndexOrThrow throws if any of these six columns is missing from the result.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
         int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
         int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
         int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
         // Only the first row is used; further rows are ignored, and an empty result returns null
         // instead of throwing.
         if (_cursor.moveToFirst()) {
            int _tmpId = _cursor.getInt(_cursorIndexOfId);
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            // parent_id and theme_id are boxed so a NULL stays null instead of becoming 0, while
            // position is a plain int and turns NULL into 0.
            Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
               _tmpParentId = null;
            } else {
               _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }

            String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
               _tmpTags = null;
            } else {
               _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }

            Integer _tmpThemeId;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
               _tmpThemeId = null;
            } else {
               _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            }

            int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            result = new ThemeStyleGroup(_tmpId, _tmpName, _tmpParentId, _tmpTags, _tmpThemeId, _tmpPosition);
         } else {
            result = null;
         }
      } finally {
         // Closing in finally frees the cursor even when a read or the constructor throws.
         _cursor.close();
      }

      return result;
   }

   @Override
   public final void finalize() {
      statement.release();
   }
}
