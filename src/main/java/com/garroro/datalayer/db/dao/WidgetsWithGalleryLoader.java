/*
 * Loads widget rows together with their gallery lists in two passes over one cursor. The first
 * pass records each distinct widget_id as a key in a LongSparseArray with an empty ArrayList. The
 * cursor is then rewound and dao.loadGalleryItems receives that map. The second pass builds a
 * Widgets from each row and attaches the list stored under its widget_id. The same list objects
 * are attached, so whatever loadGalleryItems places in them is what each WidgetsWithGallery
 * carries. The query is released in finalize().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Widgets;
import com.garroro.datalayer.db.dto.WidgetsGalleryItems;
import com.garroro.datalayer.db.dto.WidgetsWithGallery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WidgetsWithGalleryLoader implements Callable {
  /**
   * The query must return widget_id and the 19 other named columns, and call() reads its rows
   * twice.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies the database for the cursor and the loadGalleryItems call that sits between the two
   * passes.
   */
  public final SubEventsDaoImpl dao;

  public WidgetsWithGalleryLoader(SubEventsDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.dao=dao;
    this.query=query;
  }

  @Override
  public final Object call() throws Exception {
    // The third argument is true here, unlike the single-pass loaders, which lets DBUtil copy the
    // cursor. The rewind with moveToPosition(-1) relies on the rows being readable a second time.
    final Cursor cursor = DBUtil.query(dao.database, query, true, null);
      try {
        // Column indices are resolved once and reused by both passes, and a missing name throws
        // before either pass starts.
        final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(cursor, "widget_id");
        final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(cursor, "section");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(cursor, "tid");
        final int _cursorIndexOfFaIcon = CursorUtil.getColumnIndexOrThrow(cursor, "fa_icon");
        final int _cursorIndexOfIconCaption = CursorUtil.getColumnIndexOrThrow(cursor, "icon_caption");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfListedAs = CursorUtil.getColumnIndexOrThrow(cursor, "listed_as");
        final int _cursorIndexOfLinkDefault = CursorUtil.getColumnIndexOrThrow(cursor, "link_default");
        final int _cursorIndexOfLinkInstance = CursorUtil.getColumnIndexOrThrow(cursor, "link_instance");
        final int _cursorIndexOfTitle2 = CursorUtil.getColumnIndexOrThrow(cursor, "title2");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
        final int _cursorIndexOfLinkName = CursorUtil.getColumnIndexOrThrow(cursor, "link_name");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
        final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(cursor, "rgb");
        final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(cursor, "w");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
        // Keyed by widget_id as a long, and its values are the gallery lists that end up on the
        // results.
        final LongSparseArray<ArrayList<WidgetsGalleryItems>> _collectionGallery = new LongSparseArray<ArrayList<WidgetsGalleryItems>>();
        while (cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = cursor.getLong(_cursorIndexOfWidgetId);
          // Rows with a duplicate widget_id reuse the list made for the first one. For ids 7, 7, 9
          // the map ends with two keys, 7 and 9, each holding one empty list.
          ArrayList<WidgetsGalleryItems> _tmpGalleryCollection = _collectionGallery.get(_tmpKey, null);
          if (_tmpGalleryCollection == null) {
            _tmpGalleryCollection = new ArrayList<WidgetsGalleryItems>();
            _collectionGallery.put(_tmpKey, _tmpGalleryCollection);
          }
        }
        // Rewinds to before the first row so that the second loop's moveToNext() starts at row 0
        // again. Without it, the second loop would see no rows.
        cursor.moveToPosition(-1);
        // Called with every collected key. The lists it receives are the same objects the second
        // pass attaches, so this call must come before that pass.
        dao.loadGalleryItems(_collectionGallery);
        // Sized to the row count, so with duplicates there is one result per row, not one per
        // distinct widget_id.
        final List<WidgetsWithGallery> _result = new ArrayList<WidgetsWithGallery>(cursor.getCount());
        while(cursor.moveToNext()) {
          final WidgetsWithGallery _item;
          final Widgets _tmpWidgets;
          final int _tmpWidget_id;
          // widget_id is read here as an int for Widgets, and again below as a long for the map
          // lookup.
          _tmpWidget_id = cursor.getInt(_cursorIndexOfWidgetId);
          final String _tmpSection;
          if (cursor.isNull(_cursorIndexOfSection)) {
            _tmpSection = null;
          } else {
            _tmpSection = cursor.getString(_cursorIndexOfSection);
          }
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          final int _tmpTid;
          _tmpTid = cursor.getInt(_cursorIndexOfTid);
          final String _tmpFa_icon;
          if (cursor.isNull(_cursorIndexOfFaIcon)) {
            _tmpFa_icon = null;
          } else {
            _tmpFa_icon = cursor.getString(_cursorIndexOfFaIcon);
          }
          final String _tmpIcon_caption;
          if (cursor.isNull(_cursorIndexOfIconCaption)) {
            _tmpIcon_caption = null;
          } else {
            _tmpIcon_caption = cursor.getString(_cursorIndexOfIconCaption);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpListed_as;
          if (cursor.isNull(_cursorIndexOfListedAs)) {
            _tmpListed_as = null;
          } else {
            _tmpListed_as = cursor.getString(_cursorIndexOfListedAs);
          }
          final String _tmpLink_default;
          if (cursor.isNull(_cursorIndexOfLinkDefault)) {
            _tmpLink_default = null;
          } else {
            _tmpLink_default = cursor.getString(_cursorIndexOfLinkDefault);
          }
          final String _tmpLink_instance;
          if (cursor.isNull(_cursorIndexOfLinkInstance)) {
            _tmpLink_instance = null;
          } else {
            _tmpLink_instance = cursor.getString(_cursorIndexOfLinkInstance);
          }
          final String _tmpTitle2;
          if (cursor.isNull(_cursorIndexOfTitle2)) {
            _tmpTitle2 = null;
          } else {
            _tmpTitle2 = cursor.getString(_cursorIndexOfTitle2);
          }
          final String _tmpText;
          if (cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = cursor.getString(_cursorIndexOfText);
          }
          final String _tmpLink;
          if (cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpLink_name;
          if (cursor.isNull(_cursorIndexOfLinkName)) {
            _tmpLink_name = null;
          } else {
            _tmpLink_name = cursor.getString(_cursorIndexOfLinkName);
          }
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpNotes;
          if (cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = cursor.getString(_cursorIndexOfNotes);
          }
          final String _tmpRgb;
          if (cursor.isNull(_cursorIndexOfRgb)) {
            _tmpRgb = null;
          } else {
            _tmpRgb = cursor.getString(_cursorIndexOfRgb);
          }
          final int _tmpW;
          // w and tid are plain ints with no null check, so NULL reads as 0, while parent_id and
          // event_id are boxed to keep NULL.
          _tmpW = cursor.getInt(_cursorIndexOfW);
          final Integer _tmpParentId;
          if (cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = cursor.getInt(_cursorIndexOfParentId);
          }
          final Integer _tmpEvent_id;
          if (cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEvent_id = null;
          } else {
            _tmpEvent_id = cursor.getInt(_cursorIndexOfEventId);
          }
          _tmpWidgets = new Widgets(_tmpWidget_id,_tmpSection,_tmpType,_tmpTid,_tmpFa_icon,_tmpIcon_caption,_tmpTitle,_tmpListed_as,_tmpLink_default,_tmpLink_instance,_tmpTitle2,_tmpText,_tmpLink,_tmpLink_name,_tmpUrl,_tmpNotes,_tmpRgb,_tmpW,_tmpParentId,_tmpEvent_id);
          final ArrayList<WidgetsGalleryItems> _tmpGalleryCollection_1;
          final long _tmpKey_1;
          _tmpKey_1 = cursor.getLong(_cursorIndexOfWidgetId);
          // Rows that share a widget_id get the same list instance, so in the 7, 7, 9 case both
          // results for 7 share one list.
          _tmpGalleryCollection_1 = _collectionGallery.get(_tmpKey_1, null);
          ArrayList<WidgetsGalleryItems> _tmpGalleryCollection_2;
          if(_tmpGalleryCollection_1 != null) {
            _tmpGalleryCollection_2 = _tmpGalleryCollection_1;
          } else {
            // When the map has no entry for this key, the widget gets an empty list instead of
            // null.
            _tmpGalleryCollection_2 = new ArrayList<WidgetsGalleryItems>();
          }
          // Built with the no-argument constructor and then filled: widgets is set directly and
          // the gallery list through setGalleryItems.
          _item = new WidgetsWithGallery();
          _item.widgets = _tmpWidgets;
          _item.setGalleryItems(_tmpGalleryCollection_2);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed whether or not either pass or loadGalleryItems throws.
        cursor.close();
      }
  }

  @Override
  public final void finalize() {
    // Releases the query when the loader is garbage collected, not after call().
    query.release();
  }
}
