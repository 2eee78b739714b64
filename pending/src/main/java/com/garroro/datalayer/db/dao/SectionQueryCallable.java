package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.model.ThemeStyleGroup;

/**
 * Maps the first row of the statement's result to a ThemeStyleGroup, or returns null when there is
 * none.
 */
public final class SectionQueryCallable implements Callable<ThemeStyleGroup> {
   public final ThemeDaoImpl owner;
   public final androidx.room.s_2 statement;

   public SectionQueryCallable(ThemeDaoImpl owner, androidx.room.s_2 statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @Override
   public final ThemeStyleGroup call() {
      Cursor _cursor = androidx.core.view.y0_2.i(owner.database, statement, false);

      ThemeStyleGroup result;
      try {
         // Columns are found by name, so the query may select them in any order.
         int _cursorIndexOfId = com.google.firebase.sessions.s_2.x(_cursor, "id");
         int _cursorIndexOfName = com.google.firebase.sessions.s_2.x(_cursor, "name");
         int _cursorIndexOfParentId = com.google.firebase.sessions.s_2.x(_cursor, "parent_id");
         int _cursorIndexOfTags = com.google.firebase.sessions.s_2.x(_cursor, "tags");
         int _cursorIndexOfThemeId = com.google.firebase.sessions.s_2.x(_cursor, "theme_id");
         int _cursorIndexOfPosition = com.google.firebase.sessions.s_2.x(_cursor, "position");
         if (_cursor.moveToFirst()) {
            int _tmpId = _cursor.getInt(_cursorIndexOfId);
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            // name, parentId, tags and themeId may be NULL. id and position are read as plain
            // ints.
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
         _cursor.close();
      }

      return result;
   }

   @Override
   public final void finalize() {
      // The statement lives as long as this callable and is released only when it is finalized.
      statement.release();
   }
}
