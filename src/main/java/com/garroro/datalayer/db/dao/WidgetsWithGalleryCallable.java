/*
 * Loads every widget row from a Room query together with its gallery items, producing one
 * WidgetsWithGallery per row. The work runs inside a database transaction. A first cursor pass
 * records each distinct widget_id as a key with an empty list, and the dao's loadGalleryItems
 * receives that map. A second pass builds a Widgets value per row and attaches the list stored
 * under its id. The transaction is marked successful only after the result list is complete, and
 * the cursor is closed before the transaction ends; the query is returned to Room's pool on
 * finalize.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Widgets;
import com.garroro.datalayer.db.dto.WidgetsGalleryItems;
import com.garroro.datalayer.db.dto.WidgetsWithGallery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

public final class WidgetsWithGalleryCallable implements Callable<List<WidgetsWithGallery>> {
  public final RoomSQLiteQuery query;

  public final WidgetsDaoImpl dao;

  public WidgetsWithGalleryCallable(WidgetsDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Release is deferred to garbage collection, so each call() on this instance can reuse the
   * query.
   */
  public final void finalize() {
    this.query.release();
  }

  public List<WidgetsWithGallery> call() throws Exception {
    final RoomDatabase database = this.dao.__db;
    // The widgets and their gallery items are read in one transaction
    database.beginTransaction();
    // The outer finally always ends the transaction. If anything throws before
    // setTransactionSuccessful, the transaction is rolled back rather than committed.
    try {
      // true is Room's maybeCopy flag; the cursor is rewound and read twice.
      Cursor _cursor = DBUtil.query(database, this.query, true, null);
      try {
        // All twenty columns are located by name up front. A missing one throws before any work,
        // and the outer finally still ends the transaction.
        int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
        int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
        int _cursorIndexOfFaIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fa_icon");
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
        int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
        int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
        int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
        // This map goes from widget_id to the gallery list shared by every row with that id. For
        // example, rows with ids 4, 4 and 9 give two keys, and both id-4 results hold the same
        // list.
        LongSparseArray<ArrayList<WidgetsGalleryItems>> _collectionGalleryItems = new LongSparseArray<>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // widget_id is read with no NULL check, so every row contributes a key.
          _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
          // Only the first occurrence of an id creates the list; repeats keep it.
          if (_collectionGalleryItems.get(_tmpKey, null) == null) {
            _collectionGalleryItems.put(_tmpKey, new ArrayList<WidgetsGalleryItems>());
          }
        }
        // Without this rewind the second loop's moveToNext would start past the end, and the
        // result would be empty.
        _cursor.moveToPosition(-1);
        // Gallery items are loaded once for all keys, before any result is built. The second pass
        // reads the lists back from this same map, within the same transaction as the widget
        // query.
        this.dao.loadGalleryItems(_collectionGalleryItems);
        // The list is presized to the row count; no rows gives an empty list.
        final List<WidgetsWithGallery> _result = new ArrayList<WidgetsWithGallery>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final WidgetsWithGallery _item;
          final Widgets _tmpWidgets;
          final int _tmpWidgetId;
          // widget_id, tid and w are primitive ints. The string columns keep SQL NULL as null, and
          // parent_id and event_id keep it as null Integers.
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
          final String _tmpSection;
          if (_cursor.isNull(_cursorIndexOfSection)) {
            _tmpSection = null;
          } else {
            _tmpSection = _cursor.getString(_cursorIndexOfSection);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final int _tmpTid;
          _tmpTid = _cursor.getInt(_cursorIndexOfTid);
          final String _tmpFa_icon;
          if (_cursor.isNull(_cursorIndexOfFaIcon)) {
            _tmpFa_icon = null;
          } else {
            _tmpFa_icon = _cursor.getString(_cursorIndexOfFaIcon);
          }
          final String _tmpIcon_caption;
          if (_cursor.isNull(_cursorIndexOfIconCaption)) {
            _tmpIcon_caption = null;
          } else {
            _tmpIcon_caption = _cursor.getString(_cursorIndexOfIconCaption);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpListed_as;
          if (_cursor.isNull(_cursorIndexOfListedAs)) {
            _tmpListed_as = null;
          } else {
            _tmpListed_as = _cursor.getString(_cursorIndexOfListedAs);
          }
          final String _tmpLink_default;
          if (_cursor.isNull(_cursorIndexOfLinkDefault)) {
            _tmpLink_default = null;
          } else {
            _tmpLink_default = _cursor.getString(_cursorIndexOfLinkDefault);
          }
          final String _tmpLink_instance;
          if (_cursor.isNull(_cursorIndexOfLinkInstance)) {
            _tmpLink_instance = null;
          } else {
            _tmpLink_instance = _cursor.getString(_cursorIndexOfLinkInstance);
          }
          final String _tmpTitle2;
          if (_cursor.isNull(_cursorIndexOfTitle2)) {
            _tmpTitle2 = null;
          } else {
            _tmpTitle2 = _cursor.getString(_cursorIndexOfTitle2);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpLink_name;
          if (_cursor.isNull(_cursorIndexOfLinkName)) {
            _tmpLink_name = null;
          } else {
            _tmpLink_name = _cursor.getString(_cursorIndexOfLinkName);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final String _tmpRgb;
          if (_cursor.isNull(_cursorIndexOfRgb)) {
            _tmpRgb = null;
          } else {
            _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
          }
          final int _tmpW;
          _tmpW = _cursor.getInt(_cursorIndexOfW);
          final Integer _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
          }
          final Integer _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
          }
          _tmpWidgets = new Widgets(_tmpWidgetId, _tmpSection, _tmpType, _tmpTid, _tmpFa_icon, _tmpIcon_caption, _tmpTitle, _tmpListed_as, _tmpLink_default, _tmpLink_instance, _tmpTitle2, _tmpText, _tmpLink, _tmpLink_name, _tmpUrl, _tmpNotes, _tmpRgb, _tmpW, _tmpParentId, _tmpEventId);
          final ArrayList<WidgetsGalleryItems> _tmpGalleryItemsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfWidgetId);
          // A lookup that finds nothing still yields a non-null empty gallery list through the
          // branch below.
          _tmpGalleryItemsCollection = _collectionGalleryItems.get(_tmpKey_1, null);
          _item = new WidgetsWithGallery();
          // The widget is assigned directly to the field, while the gallery goes through its
          // setter.
          _item.widgets = _tmpWidgets;
          if (_tmpGalleryItemsCollection != null) {
            _item.setGalleryItems(_tmpGalleryItemsCollection);
          } else {
            _item.setGalleryItems(new ArrayList<WidgetsGalleryItems>());
          }
          _result.add(_item);
        }
        // The transaction is marked successful only after every row is mapped, so an exception in
        // either pass leaves it uncommitted.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor closes here, before the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      database.endTransaction();
    }
  }
}
