/*
 * Loads at most one RsvpWidget: the RSVP widget columns of the first row plus its flag and choice
 * lists. It walks the cursor twice. The first pass records every distinct rsvp_widget_id as a key
 * in two maps of empty lists, and those maps are handed to the dao's loadFlags and loadChoices.
 * The second step then reads the first row and attaches the lists stored under its id. The query
 * is kept for repeated calls and returned to Room's pool on finalize.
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
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

public final class RsvpWidgetFirstCallable implements Callable<RsvpWidget> {
  public final RoomSQLiteQuery query;

  public final SubEventsDaoImpl dao;

  public RsvpWidgetFirstCallable(SubEventsDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Release waits for garbage collection, so call() can reuse the query until then.
   */
  public final void finalize() {
    this.query.release();
  }

  public RsvpWidget call() throws Exception {
    // true is Room's maybeCopy flag; the cursor is rewound and read again below.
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
      // These maps are keyed by rsvp_widget_id, and each key's list is shared by every row with
      // that id. For example, rows with ids 5, 5 and 7 yield two keys, and both id-5 rows point at
      // one list object.
      LongSparseArray<ArrayList<RSVPWidgetFlag>> _collectionFlags = new LongSparseArray<>();
      LongSparseArray<ArrayList<RSVPWidgetChoice>> _collectionChoices = new LongSparseArray<>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows with a NULL id add no key, so they later get fresh empty lists.
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfRsvpWidgetId);
          // Checking for an existing entry keeps the first list for a repeated id instead of
          // replacing it.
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
      _cursor.moveToPosition(-1);
      // The key maps go to the dao before any result is built. The lists are read back from these
      // same maps, so whatever loadFlags and loadChoices put into them ends up on the result.
      this.dao.loadFlags(_collectionFlags);
      this.dao.loadChoices(_collectionChoices);
      final RsvpWidget _result;
      // Only the first row is used; an empty cursor makes call() return null rather than an empty
      // RsvpWidget.
      if(_cursor.moveToFirst()) {
        final RSVPWidgetOnly _tmpWidget;
        // The widget part is null only when all ten widget columns are NULL; a single non-null
        // column is enough to build it.
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfTypeId) || !_cursor.isNull(_cursorIndexOfTitle) || !_cursor.isNull(_cursorIndexOfTitle2) || !_cursor.isNull(_cursorIndexOfText) || !_cursor.isNull(_cursorIndexOfEnabled) || !_cursor.isNull(_cursorIndexOfPosition) || !_cursor.isNull(_cursorIndexOfParentId) || !_cursor.isNull(_cursorIndexOfGuestId)) {
          final int _tmpRsvp_widget_id;
          // Integer columns skip the NULL check and are stored as primitives; only the text
          // columns can end up null.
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
          // enabled is stored as an integer: 0 maps to false, anything else to true.
          _tmpEnabled = _tmp != 0;
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final int _tmpParent_id;
          _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
          final int _tmpGuest_id;
          _tmpGuest_id = _cursor.getInt(_cursorIndexOfGuestId);
          _tmpWidget = new RSVPWidgetOnly(_tmpRsvp_widget_id, _tmpType, _tmpType_id, _tmpTitle, _tmpTitle2, _tmpText, _tmpEnabled, _tmpPosition, _tmpParent_id, _tmpGuest_id);
        } else {
          _tmpWidget = null;
        }
        final ArrayList<RSVPWidgetFlag> _tmpFlagsCollection;
        // With a NULL id there is no key to look up, so the lists fall back to empty ones below.
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId)) {
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfRsvpWidgetId);
          _tmpFlagsCollection = _collectionFlags.get(_tmpKey_2, null);
        } else {
          _tmpFlagsCollection = null;
        }
        final ArrayList<RSVPWidgetChoice> _tmpChoicesCollection;
        if (!_cursor.isNull(_cursorIndexOfRsvpWidgetId)) {
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfRsvpWidgetId);
          _tmpChoicesCollection = _collectionChoices.get(_tmpKey_3, null);
        } else {
          _tmpChoicesCollection = null;
        }
        _result = new RsvpWidget();
        _result.setWidget(_tmpWidget);
        // Flags and choices are never left null on the result; a missing entry becomes a new empty
        // list.
        if (_tmpFlagsCollection != null) {
          _result.setFlags(_tmpFlagsCollection);
        } else {
          _result.setFlags(new ArrayList<RSVPWidgetFlag>());
        }
        if (_tmpChoicesCollection != null) {
          _result.setChoices(_tmpChoicesCollection);
        } else {
          _result.setChoices(new ArrayList<RSVPWidgetChoice>());
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally whether mapping succeeds or throws.
      _cursor.close();
    }
  }
}
