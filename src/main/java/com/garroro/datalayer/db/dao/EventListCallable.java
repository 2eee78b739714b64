/*
 * Runs a Room query against the dao's database and maps each row into a Guest, reading columns by
 * fixed position rather than by name. Positions 0 to 21 must match the column order of the query
 * the callable was built with; a reordered SELECT would shift values into other Guest fields. The
 * query object is kept for repeated calls and returned to Room's pool only when the callable is
 * finalized.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.Guest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventListCallable implements Callable<List<Guest>> {
  public final RoomSQLiteQuery query;

  public final GuestDao dao;

  public EventListCallable(GuestDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Release is tied to garbage collection, so the same query serves every call() made before then.
   */
  public final void finalize() {
    this.query.release();
  }

  public List<Guest> call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      // The list is presized to the row count; no rows gives an empty list.
      final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Guest _item;
        final int _tmpId;
        // Column 0 is read as a primitive int. Nullable columns such as column 1 are checked with
        // isNull first, so a SQL NULL becomes a null Integer or String instead of a default value.
        _tmpId = _cursor.getInt(0);
        final Integer _tmpUser_id;
        if (_cursor.isNull(1)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(1);
        }
        final String _tmpFirst_name;
        if (_cursor.isNull(2)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(2);
        }
        final String _tmpLast_name;
        if (_cursor.isNull(3)) {
          _tmpLast_name = null;
        } else {
          _tmpLast_name = _cursor.getString(3);
        }
        final String _tmpEmail;
        if (_cursor.isNull(4)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(4);
        }
        final String _tmpFlag;
        if (_cursor.isNull(5)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(5);
        }
        final int _tmpIs_child;
        // Columns 6, 9 and 10 are read without a NULL check, so they always arrive in the Guest as
        // primitives.
        _tmpIs_child = _cursor.getInt(6);
        final String _tmpTags;
        if (_cursor.isNull(7)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(7);
        }
        final boolean _tmpIs_group;
        final int _tmp;
        _tmp = _cursor.getInt(8);
        // Column 8 holds the group flag as an integer: 0 becomes false, and any other value, for
        // example 1 or 2, becomes true.
        _tmpIs_group = _tmp != 0;
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(9);
        final int _tmpGroup_num;
        _tmpGroup_num = _cursor.getInt(10);
        final String _tmpCity;
        if (_cursor.isNull(11)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(11);
        }
        final String _tmpState;
        if (_cursor.isNull(12)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(12);
        }
        final String _tmpLogin;
        if (_cursor.isNull(13)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(13);
        }
        final String _tmpLogin_details;
        if (_cursor.isNull(14)) {
          _tmpLogin_details = null;
        } else {
          _tmpLogin_details = _cursor.getString(14);
        }
        final String _tmpMenu_choice;
        if (_cursor.isNull(15)) {
          _tmpMenu_choice = null;
        } else {
          _tmpMenu_choice = _cursor.getString(15);
        }
        final String _tmpRsvp;
        if (_cursor.isNull(16)) {
          _tmpRsvp = null;
        } else {
          _tmpRsvp = _cursor.getString(16);
        }
        final String _tmpRsvp_my_choice;
        if (_cursor.isNull(17)) {
          _tmpRsvp_my_choice = null;
        } else {
          _tmpRsvp_my_choice = _cursor.getString(17);
        }
        final String _tmpRsvp_send_mail;
        if (_cursor.isNull(18)) {
          _tmpRsvp_send_mail = null;
        } else {
          _tmpRsvp_send_mail = _cursor.getString(18);
        }
        final String _tmpPhone;
        if (_cursor.isNull(19)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(19);
        }
        final String _tmpPhone_code;
        if (_cursor.isNull(20)) {
          _tmpPhone_code = null;
        } else {
          _tmpPhone_code = _cursor.getString(20);
        }
        // Column 21 is kept as a nullable Long, so an absent update time stays distinguishable
        // from 0.
        final Long _tmpList_updated_;
        if (_cursor.isNull(21)) {
          _tmpList_updated_ = null;
        } else {
          _tmpList_updated_ = _cursor.getLong(21);
        }
        // The last three Guest arguments are always null here, because the query supplies only the
        // first 22 values.
        _item = new Guest(_tmpId, _tmpUser_id, _tmpFirst_name, _tmpLast_name, _tmpEmail, _tmpFlag, _tmpIs_child, _tmpTags, _tmpIs_group, _tmpGroup_id, _tmpGroup_num, _tmpCity, _tmpState, _tmpLogin, _tmpLogin_details, _tmpMenu_choice, _tmpRsvp, _tmpRsvp_my_choice, _tmpRsvp_send_mail, _tmpPhone, _tmpPhone_code, _tmpList_updated_, null, null, null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a read or the Guest constructor throws.
      _cursor.close();
    }
  }
}
