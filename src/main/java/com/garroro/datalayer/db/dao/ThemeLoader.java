/*
 * Turns every row of a Room query into a Theme, in cursor order, and returns them as a List from
 * call(). Columns are read by fixed position, 0 through 28, instead of being looked up by name, so
 * the query's SELECT list must have exactly this order. Nullable columns go through isNull, two
 * flag columns become booleans, and finalize() releases the query.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Theme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

/**
 * Reads every row into a List of Theme. Unlike SubEventLoader, no beginTransaction(), setTransactionSuccessful() or endTransaction() calls surround
 * the cursor here.
 */
public final class ThemeLoader implements Callable {
  /**
   * The numeric positions read in call() depend on this query's column order.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only its database field is used, to open the cursor.
   */
  public final ThemeDaoImpl dao;

  public ThemeLoader(ThemeDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.dao=dao;
    this.query=query;
  }

  @Override
  public final Object call() throws Exception {
    // The rows are read once, front to back, so false is passed and no in-memory copy is asked
    // for.
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
      try {
        // The capacity comes from the row count, and with no rows the loop is skipped and an empty
        // list is returned.
        final List<Theme> _result = new ArrayList<Theme>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Theme _item;
          final int _tmpId;
          // Position 0 is the id. Because nothing is looked up by name, moving a column in the
          // query would shift every later field without any lookup failing.
          _tmpId = cursor.getInt(0);
          final Integer _tmpUserId;
          if (cursor.isNull(1)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getInt(1);
          }
          final String _tmpTags;
          if (cursor.isNull(2)) {
            _tmpTags = null;
          } else {
            _tmpTags = cursor.getString(2);
          }
          final String _tmpTheme_thumb;
          if (cursor.isNull(3)) {
            _tmpTheme_thumb = null;
          } else {
            _tmpTheme_thumb = cursor.getString(3);
          }
          final int _tmpVindex;
          // Positions 4, 9, 25 and 27 are plain ints with no null check, so NULL reads as 0.
          _tmpVindex = cursor.getInt(4);
          final String _tmpY_invite_title;
          if (cursor.isNull(5)) {
            _tmpY_invite_title = null;
          } else {
            _tmpY_invite_title = cursor.getString(5);
          }
          final String _tmpY_invite_text;
          if (cursor.isNull(6)) {
            _tmpY_invite_text = null;
          } else {
            _tmpY_invite_text = cursor.getString(6);
          }
          final String _tmpY_txt_color;
          if (cursor.isNull(7)) {
            _tmpY_txt_color = null;
          } else {
            _tmpY_txt_color = cursor.getString(7);
          }
          final String _tmpY_rsvp_explained;
          if (cursor.isNull(8)) {
            _tmpY_rsvp_explained = null;
          } else {
            _tmpY_rsvp_explained = cursor.getString(8);
          }
          final int _tmpSl;
          _tmpSl = cursor.getInt(9);
          final String _tmpMap_place_id;
          if (cursor.isNull(10)) {
            _tmpMap_place_id = null;
          } else {
            _tmpMap_place_id = cursor.getString(10);
          }
          final boolean _tmpLoop;
          final int _tmp;
          _tmp = cursor.getInt(11);
          // Positions 11 and 28 become booleans: any nonzero value, such as 1 or 4, is true, and 0
          // or NULL is false.
          _tmpLoop = _tmp != 0;
          final String _tmpInstagram;
          if (cursor.isNull(12)) {
            _tmpInstagram = null;
          } else {
            _tmpInstagram = cursor.getString(12);
          }
          final String _tmpTumblr;
          if (cursor.isNull(13)) {
            _tmpTumblr = null;
          } else {
            _tmpTumblr = cursor.getString(13);
          }
          final String _tmpC_codes;
          if (cursor.isNull(14)) {
            _tmpC_codes = null;
          } else {
            _tmpC_codes = cursor.getString(14);
          }
          final String _tmpBl_img;
          if (cursor.isNull(15)) {
            _tmpBl_img = null;
          } else {
            _tmpBl_img = cursor.getString(15);
          }
          final String _tmpSf_img;
          if (cursor.isNull(16)) {
            _tmpSf_img = null;
          } else {
            _tmpSf_img = cursor.getString(16);
          }
          final String _tmpFb_img;
          if (cursor.isNull(17)) {
            _tmpFb_img = null;
          } else {
            _tmpFb_img = cursor.getString(17);
          }
          final String _tmpT_text_color;
          if (cursor.isNull(18)) {
            _tmpT_text_color = null;
          } else {
            _tmpT_text_color = cursor.getString(18);
          }
          final String _tmpT_txt_color_2;
          if (cursor.isNull(19)) {
            _tmpT_txt_color_2 = null;
          } else {
            _tmpT_txt_color_2 = cursor.getString(19);
          }
          final String _tmpT_text_color_3;
          if (cursor.isNull(20)) {
            _tmpT_text_color_3 = null;
          } else {
            _tmpT_text_color_3 = cursor.getString(20);
          }
          final String _tmpT_text_color_4;
          if (cursor.isNull(21)) {
            _tmpT_text_color_4 = null;
          } else {
            _tmpT_text_color_4 = cursor.getString(21);
          }
          final String _tmpBl_bg_img;
          if (cursor.isNull(22)) {
            _tmpBl_bg_img = null;
          } else {
            _tmpBl_bg_img = cursor.getString(22);
          }
          final String _tmpP_img;
          if (cursor.isNull(23)) {
            _tmpP_img = null;
          } else {
            _tmpP_img = cursor.getString(23);
          }
          final String _tmpBl_footer;
          if (cursor.isNull(24)) {
            _tmpBl_footer = null;
          } else {
            _tmpBl_footer = cursor.getString(24);
          }
          final int _tmpBl_submenu_color;
          _tmpBl_submenu_color = cursor.getInt(25);
          final Integer _tmpVideo_provider;
          if (cursor.isNull(26)) {
            _tmpVideo_provider = null;
          } else {
            // Position 26 is boxed so that NULL stays null, unlike the plain int read at position
            // 27.
            _tmpVideo_provider = cursor.getInt(26);
          }
          final int _tmpMax_videos;
          _tmpMax_videos = cursor.getInt(27);
          final boolean _tmpIs_tumblr;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(28);
          _tmpIs_tumblr = _tmp_1 != 0;
          // All 29 values go to the Theme constructor in position order, 0 through 28.
          _item = new Theme(_tmpId,_tmpUserId,_tmpTags,_tmpTheme_thumb,_tmpVindex,_tmpY_invite_title,_tmpY_invite_text,_tmpY_txt_color,_tmpY_rsvp_explained,_tmpSl,_tmpMap_place_id,_tmpLoop,_tmpInstagram,_tmpTumblr,_tmpC_codes,_tmpBl_img,_tmpSf_img,_tmpFb_img,_tmpT_text_color,_tmpT_txt_color_2,_tmpT_text_color_3,_tmpT_text_color_4,_tmpBl_bg_img,_tmpP_img,_tmpBl_footer,_tmpBl_submenu_color,_tmpVideo_provider,_tmpMax_videos,_tmpIs_tumblr);
          _result.add(_item);
        }
        return _result;
      } finally {
        cursor.close();
      }
  }

  @Override
  public final void finalize() {
    // Releases the query once this loader is garbage collected, not when call() returns.
    query.release();
  }
}
