/*
 * Loads a list of RsvpWidget values, one per result row, each pairing the row's RSVP widget
 * columns with flag and choice lists. A first pass over the cursor registers every distinct
 * rsvp_widget_id in two maps of empty lists, and the maps go to the dao's loadFlags and
 * loadChoices. A second pass then builds one result per row and attaches the lists stored under
 * that row's id. The query stays held for repeated calls and is returned to Room's pool on
 * finalize.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.RsvpWidget;

import com.garroro.datalayer.db.dto.RSVPWidgetChoice;
import com.garroro.datalayer.db.dto.RSVPWidgetFlag;
import com.garroro.datalayer.db.dto.RSVPWidgetOnly;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

public final class RsvpWidgetListCallable implements Callable<List<RsvpWidget>> {
  public final RoomSQLiteQuery query;

  public final SubEventsDaoImpl dao;

  public RsvpWidgetListCallable(SubEventsDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Release is tied to garbage collection, so the query remains usable for every call() until the
   * callable is dropped.
   */
  public final void finalize() {
    this.query.release();
  }

  public List<RsvpWidget> call() throws Exception {
    // true is Room's maybeCopy flag; this cursor is read in two passes.
    Cursor _cursor = DBUtil.query(this.dao.database, this.query, true, null);
    try {
      int _cursorIndexOfRsvpWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_widget_id");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      int _cursorIndexOfTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title2");
      int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      int _cursorIndexOfGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_id");
      // These maps go from widget id to the list attached to every row with that id. With ids 3, 3
      // and 8 there are two keys, and both id-3 results get the same list object.
      LongSparseArray<ArrayList<RSVPWidgetFlag>> _collectionFlags = new LongSparseArray<>();
      LongSparseArray<ArrayList<RSVPWidgetChoice>> _collectionChoices = new LongSparseArray<>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfRsvpWidgetId);
          // Only the first row with a given id creates the list, so a later duplicate never
          // replaces it.
          if (_collectionFlags.get(_tmpKey, null) == null) {
            _collectionFlags.put(_tmpKey, new ArrayList<RSVPWidgetFlag>());
          }
        }
        final long _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId)) {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfRsvpWidgetId);
          if (_collectionChoices.get(_tmpKey_1, null) == null) {
            _collectionChoices.put(_tmpKey_1, new ArrayList<RSVPWidgetChoice>());
          }
        }
      }
      // The rewind is required: without it the second moveToNext loop would find the cursor
      // already past the last row and return an empty list.
      _cursor.moveToPosition(-1);
      // Both loads happen before the second pass, which reads the lists back from these maps by
      // key.
      this.dao.loadFlags(_collectionFlags);
      this.dao.loadChoices(_collectionChoices);
      // The list is presized to the row count; no rows yields an empty list, not null.
      final List<RsvpWidget> _result = new ArrayList<RsvpWidget>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RsvpWidget _item;
        final RSVPWidgetOnly _tmpWidget;
        // A null widget is produced only when all ten columns are NULL. Otherwise, NULL text
        // columns become null and integer columns are read as primitives.
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfTypeId) || !_cursor.isNull(_cursorIndexOfTitle) || !_cursor.isNull(_cursorIndexOfTitle2) || !_cursor.isNull(_cursorIndexOfText) || !_cursor.isNull(_cursorIndexOfEnabled) || !_cursor.isNull(_cursorIndexOfPosition) || !_cursor.isNull(_cursorIndexOfParentId) || !_cursor.isNull(_cursorIndexOfGuestId)) {
          final int _tmpRsvp_widget_id;
          _tmpRsvp_widget_id = _cursor.getInt(_cursorIndexOfRsvpWidgetId);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final int _tmpType_id;
          _tmpType_id = _cursor.getInt(_cursorIndexOfTypeId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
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
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          // Any non-zero enabled value counts as true.
          _tmpEnabled = _tmp != 0;
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final int _tmpParent_id;
          _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
          final int _tmpGuest_id;
          _tmpGuest_id = _cursor.getInt(_cursorIndexOfGuestId);
          _tmpWidget = new RSVPWidgetOnly(_tmpRsvp_widget_id, _tmpType, _tmpType_id, _tmpTitle, _tmpTitle2, _tmpText, _tmpEnabled, _tmpPosition, _tmpParent_id, _tmpGuest_id);
        } else  {
          _tmpWidget = null;
        }
        final ArrayList<RSVPWidgetFlag> _tmpFlagsCollection;
        // A NULL id has no map entry to look up, which leads to empty lists below.
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId)) {
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfRsvpWidgetId);
          _tmpFlagsCollection = _collectionFlags.get(_tmpKey_2, null);
        } else  {
          _tmpFlagsCollection = null;
        }
        final ArrayList<RSVPWidgetChoice> _tmpChoicesCollection;
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId)) {
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfRsvpWidgetId);
          _tmpChoicesCollection = _collectionChoices.get(_tmpKey_3, null);
        } else  {
          _tmpChoicesCollection = null;
        }
        _item = new RsvpWidget();
        _item.setWidget(_tmpWidget);
        // Rows whose id has no list in the map still get empty, non-null flag and choice lists.
        if (_tmpFlagsCollection != null) {
          _item.setFlags(_tmpFlagsCollection);
        } else {
          _item.setFlags(new ArrayList<RSVPWidgetFlag>());
        }
        if (_tmpChoicesCollection != null) {
          _item.setChoices(_tmpChoicesCollection);
        } else {
          _item.setChoices(new ArrayList<RSVPWidgetChoice>());
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally keeps an exception during mapping from leaking the cursor.
      _cursor.close();
    }
  }
}
