/*
 * Loads one widget together with its gallery items, as a Callable run against the owning
 * SubEventsDaoImpl's database. call makes two passes over the cursor: the first gathers the widget
 * id of every row into a map of empty lists, the owner's loadGalleryItems then fills those lists,
 * and the second pass builds the result from the first row alone. The statement is handed back to
 * Room's pool only when this object is finalized.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import com.garroro.datalayer.db.dto.Widgets;
import com.garroro.datalayer.db.dto.WidgetsGalleryItems;
import com.garroro.datalayer.db.dto.WidgetsWithGallery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WidgetsWithGalleryQueryCallable implements Callable<WidgetsWithGallery> {
   public final SubEventsDaoImpl owner;
   public final RoomSQLiteQuery statement;

   public WidgetsWithGalleryQueryCallable(SubEventsDaoImpl owner,
      RoomSQLiteQuery statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @Override
   public final WidgetsWithGallery call() {
      Cursor _cursor = DBUtil.query(owner.database, statement, true, null);

      WidgetsWithGallery result;
      try {
         // Columns are located by name, so the select may list them in any order, but each of
         // these twenty must be present or getColumnIndexOrThrow throws; position comes from
         // column w and the icon from fa_icon.
         int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
         int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
         int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fa_icon");
         int _cursorIndexOfIconCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_caption");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfListedAs = CursorUtil.getColumnIndexOrThrow(_cursor, "listed_as");
         int _cursorIndexOfLinkDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "link_default");
         int _cursorIndexOfLinkInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "link_instance");
         int _cursorIndexOfTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title2");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
         int _cursorIndexOfLinkName = CursorUtil.getColumnIndexOrThrow(_cursor, "link_name");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
         int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "rgb");
         int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
         int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
         int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
         // Keyed by widget id; each value is the list loadGalleryItems will fill, shared by all
         // rows with the same id.
         LongSparseArray<ArrayList<WidgetsGalleryItems>> _collectionGalleryItems = new LongSparseArray<>();

         // Collect all widget ids first so their gallery items are loaded in one pass.
         ArrayList<WidgetsGalleryItems> _tmpGalleryItemsCollection;
         // A list is created only the first time an id is seen, so duplicate ids map to one list.
         while(_cursor.moveToNext()) {
            long _tmpKey_1 = _cursor.getLong(_cursorIndexOfWidgetId);
            _tmpGalleryItemsCollection = (ArrayList)_collectionGalleryItems.get(_tmpKey_1, null);
            if (_tmpGalleryItemsCollection == null) {
               ArrayList<WidgetsGalleryItems> _newCollection = new ArrayList<>();
               _collectionGalleryItems.put(_tmpKey_1, _newCollection);
            }
         }

         // Rewinds to before the first row, where the first pass started.
         _cursor.moveToPosition(-1);
         // Must run after the id pass and before the result is built, because the lists attached
         // to the result are filled here.
         owner.loadGalleryItems(_collectionGalleryItems);
         // Only the first row becomes the result; later rows only contributed ids, and an empty
         // result gives null.
         if (_cursor.moveToFirst()) {
            int _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
            String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
               _tmpSection = null;
            } else {
               _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }

            String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmpType = null;
            } else {
               _tmpType = _cursor.getString(_cursorIndexOfType);
            }

            // tid, read with getInt, becomes 0 for a NULL column, as does the position from w
            // below, whereas parent_id and event_id are boxed to keep null.
            int _tmpTid = _cursor.getInt(_cursorIndexOfTid);
            String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
               _tmpIcon = null;
            } else {
               _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }

            String _tmpIconCaption;
            if (_cursor.isNull(_cursorIndexOfIconCaption)) {
               _tmpIconCaption = null;
            } else {
               _tmpIconCaption = _cursor.getString(_cursorIndexOfIconCaption);
            }

            String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }

            String _tmpListedAs;
            if (_cursor.isNull(_cursorIndexOfListedAs)) {
               _tmpListedAs = null;
            } else {
               _tmpListedAs = _cursor.getString(_cursorIndexOfListedAs);
            }

            String _tmpLinkDefault;
            if (_cursor.isNull(_cursorIndexOfLinkDefault)) {
               _tmpLinkDefault = null;
            } else {
               _tmpLinkDefault = _cursor.getString(_cursorIndexOfLinkDefault);
            }

            String _tmpLinkInstance;
            if (_cursor.isNull(_cursorIndexOfLinkInstance)) {
               _tmpLinkInstance = null;
            } else {
               _tmpLinkInstance = _cursor.getString(_cursorIndexOfLinkInstance);
            }

            String _tmpTitle2;
            if (_cursor.isNull(_cursorIndexOfTitle2)) {
               _tmpTitle2 = null;
            } else {
               _tmpTitle2 = _cursor.getString(_cursorIndexOfTitle2);
            }

            String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
               _tmpText = null;
            } else {
               _tmpText = _cursor.getString(_cursorIndexOfText);
            }

            String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
               _tmpLink = null;
            } else {
               _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }

            String _tmpLinkName;
            if (_cursor.isNull(_cursorIndexOfLinkName)) {
               _tmpLinkName = null;
            } else {
               _tmpLinkName = _cursor.getString(_cursorIndexOfLinkName);
            }

            String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }

            String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
               _tmpNotes = null;
            } else {
               _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }

            String _tmpRgb;
            if (_cursor.isNull(_cursorIndexOfRgb)) {
               _tmpRgb = null;
            } else {
               _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
            }

            int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
               _tmpParentId = null;
            } else {
               _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }

            Integer _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
               _tmpEventId = null;
            } else {
               _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            }

            // Values go in the same order as the columns of the widgets insert, with w landing in
            // the position slot before parent id and event id.
            Widgets _tmpWidgets = new Widgets(_tmpWidgetId, _tmpSection, _tmpType, _tmpTid, _tmpIcon, _tmpIconCaption, _tmpTitle, _tmpListedAs, _tmpLinkDefault, _tmpLinkInstance, _tmpTitle2, _tmpText, _tmpLink, _tmpLinkName, _tmpUrl, _tmpNotes, _tmpRgb, _tmpPosition, _tmpParentId, _tmpEventId);
            long _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
            // Fetched again by widget id; the new empty list is used only if the id is absent from
            // the map, so setGalleryItems never receives null.
            _tmpGalleryItemsCollection = (ArrayList)_collectionGalleryItems.get(_tmpKey, null);
            if (_tmpGalleryItemsCollection == null) {
               _tmpGalleryItemsCollection = new ArrayList<>();
            }

            WidgetsWithGallery _gallery = new WidgetsWithGallery();
            _gallery.widgets = _tmpWidgets;
            _gallery.setGalleryItems(_tmpGalleryItemsCollection);
            result = _gallery;
         } else {
            result = null;
         }
      } finally {
         // Closing in finally frees the cursor even if reading or loading the gallery throws.
         _cursor.close();
      }

      return result;
   }

   @Override
   public final void finalize() {
      // Returns the query to Room's pool once the callable is collected, so call can run
      // repeatedly while it is alive.
      statement.release();
   }
}
