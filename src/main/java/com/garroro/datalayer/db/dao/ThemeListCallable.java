/*
 * Reads every row of a bound Room query from the Theme DAO's database and maps each one to a
 * Theme, returning them as a List in cursor order. call() opens the cursor through DBUtil,
 * resolves the position of each of the 29 columns once with CursorUtil, then steps through the
 * rows. For each row it copies every column into a local that stays null for a SQL NULL in
 * nullable columns or takes the column value, and builds one Theme. The cursor is closed in a
 * finally block on success and failure alike. The statement belongs to this object: call() leaves
 * it intact so it can run again, and finalize() returns it to Room's query pool.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Theme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Typed as Callable<List<Theme>>, so the result needs no cast by the caller.
 */
public final class ThemeListCallable implements Callable<List<Theme>> {
    /**
     * Bound query used by every call(); it is released only in finalize(), so nothing else should
     * release it while this callable can still be called.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Holds the DAO, not the database itself; call() runs the query against the DAO's own database
     * field.
     */
    public final ThemeDaoImpl database;

    public ThemeListCallable(ThemeDaoImpl themeDaoImpl, RoomSQLiteQuery _statement) {
        this.database = themeDaoImpl;
        this.statement = _statement;
    }

    @Override
    public final void finalize() {
        // release() hands the query back to Room's shared pool, after which it must not be queried
        // again; finalize only runs once nothing references this callable, so call() cannot follow
        // it.
        statement.release();
    }

    @Override
    public List<Theme> call() throws Exception {
        // The cursor is opened before the try, so a failure inside DBUtil.query leaves nothing to
        // close; the null argument passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from
            // the result, so a query that does not select all 29 columns fails here before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSwatch = CursorUtil.getColumnIndexOrThrow(_cursor, "swatch");
            final int _cursorIndexOfDesignerId = CursorUtil.getColumnIndexOrThrow(_cursor, "designer_id");
            final int _cursorIndexOfAppImage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            final int _cursorIndexOfWebMultiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "web_multi_image");
            final int _cursorIndexOfWebSingleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "web_single_image");
            final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
            final int _cursorIndexOfAppLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "app_layout");
            final int _cursorIndexOfFontPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "font_package");
            final int _cursorIndexOfAppDateShow = CursorUtil.getColumnIndexOrThrow(_cursor, "app_date_show");
            final int _cursorIndexOfAppDateShape = CursorUtil.getColumnIndexOrThrow(_cursor, "app_date_shape");
            final int _cursorIndexOfColor1Exact = CursorUtil.getColumnIndexOrThrow(_cursor, "color_1_exact");
            final int _cursorIndexOfColor2Dark = CursorUtil.getColumnIndexOrThrow(_cursor, "color_2_dark");
            final int _cursorIndexOfColor3Light = CursorUtil.getColumnIndexOrThrow(_cursor, "color_3_light");
            final int _cursorIndexOfColor4Accent = CursorUtil.getColumnIndexOrThrow(_cursor, "color_4_accent");
            final int _cursorIndexOfColor5Shapes = CursorUtil.getColumnIndexOrThrow(_cursor, "color_5_shapes");
            final int _cursorIndexOfColorAppNav = CursorUtil.getColumnIndexOrThrow(_cursor, "color_app_nav");
            final int _cursorIndexOfColorAppTextTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "color_app_text_title");
            final int _cursorIndexOfColorBand = CursorUtil.getColumnIndexOrThrow(_cursor, "color_band");
            final int _cursorIndexOfColorInterior = CursorUtil.getColumnIndexOrThrow(_cursor, "color_interior");
            final int _cursorIndexOfColorOverlay = CursorUtil.getColumnIndexOrThrow(_cursor, "color_overlay");
            final int _cursorIndexOfColorTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "color_text_body");
            final int _cursorIndexOfColorTextOnBand = CursorUtil.getColumnIndexOrThrow(_cursor, "color_text_on_band");
            final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
            final int _cursorIndexOfMainEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "main_event_type");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfStyleGroupOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "style_group_only");
            // Pre-sized from getCount; with zero rows the loop body never runs and an empty list
            // is returned.
            final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited once, in cursor order.
            while(_cursor.moveToNext()) {
                final Theme _item;
                final int _tmpId;
                // Non-null integer columns such as id skip the isNull check; only parent_id and
                // main_event_type are read into Integer so that NULL can survive.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpParentId;
                // A NULL parent_id stays null instead of being read as 0, so callers can tell a
                // missing value apart from 0.
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                }
                final String _tmpName;
                // Every String column follows this pattern: isNull first, then getString only when
                // a value is present.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSwatch;
                if (_cursor.isNull(_cursorIndexOfSwatch)) {
                    _tmpSwatch = null;
                } else {
                    _tmpSwatch = _cursor.getString(_cursorIndexOfSwatch);
                }
                final int _tmpDesignerId;
                _tmpDesignerId = _cursor.getInt(_cursorIndexOfDesignerId);
                final String _tmpAppImage;
                if (_cursor.isNull(_cursorIndexOfAppImage)) {
                    _tmpAppImage = null;
                } else {
                    _tmpAppImage = _cursor.getString(_cursorIndexOfAppImage);
                }
                final String _tmpWebMultiImage;
                if (_cursor.isNull(_cursorIndexOfWebMultiImage)) {
                    _tmpWebMultiImage = null;
                } else {
                    _tmpWebMultiImage = _cursor.getString(_cursorIndexOfWebMultiImage);
                }
                final String _tmpWebSingleImage;
                if (_cursor.isNull(_cursorIndexOfWebSingleImage)) {
                    _tmpWebSingleImage = null;
                } else {
                    _tmpWebSingleImage = _cursor.getString(_cursorIndexOfWebSingleImage);
                }
                final String _tmpBackgroundImage;
                if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
                    _tmpBackgroundImage = null;
                } else {
                    _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
                }
                final int _tmpAppLayout;
                _tmpAppLayout = _cursor.getInt(_cursorIndexOfAppLayout);
                final String _tmpFontPackage;
                if (_cursor.isNull(_cursorIndexOfFontPackage)) {
                    _tmpFontPackage = null;
                } else {
                    _tmpFontPackage = _cursor.getString(_cursorIndexOfFontPackage);
                }
                final boolean _tmpAppDateShow;
                final int _tmp;
                // app_date_show is an integer flag: 0 becomes false, and any non-zero value, such
                // as 1 or -1, becomes true.
                _tmp = _cursor.getInt(_cursorIndexOfAppDateShow);
                _tmpAppDateShow = _tmp != 0;
                final String _tmpAppDateShape;
                if (_cursor.isNull(_cursorIndexOfAppDateShape)) {
                    _tmpAppDateShape = null;
                } else {
                    _tmpAppDateShape = _cursor.getString(_cursorIndexOfAppDateShape);
                }
                final String _tmpColor1Exact;
                if (_cursor.isNull(_cursorIndexOfColor1Exact)) {
                    _tmpColor1Exact = null;
                } else {
                    _tmpColor1Exact = _cursor.getString(_cursorIndexOfColor1Exact);
                }
                final String _tmpColor2Dark;
                if (_cursor.isNull(_cursorIndexOfColor2Dark)) {
                    _tmpColor2Dark = null;
                } else {
                    _tmpColor2Dark = _cursor.getString(_cursorIndexOfColor2Dark);
                }
                final String _tmpColor3Light;
                if (_cursor.isNull(_cursorIndexOfColor3Light)) {
                    _tmpColor3Light = null;
                } else {
                    _tmpColor3Light = _cursor.getString(_cursorIndexOfColor3Light);
                }
                final String _tmpColor4Accent;
                if (_cursor.isNull(_cursorIndexOfColor4Accent)) {
                    _tmpColor4Accent = null;
                } else {
                    _tmpColor4Accent = _cursor.getString(_cursorIndexOfColor4Accent);
                }
                final String _tmpColor5Shapes;
                if (_cursor.isNull(_cursorIndexOfColor5Shapes)) {
                    _tmpColor5Shapes = null;
                } else {
                    _tmpColor5Shapes = _cursor.getString(_cursorIndexOfColor5Shapes);
                }
                final String _tmpColorAppNav;
                if (_cursor.isNull(_cursorIndexOfColorAppNav)) {
                    _tmpColorAppNav = null;
                } else {
                    _tmpColorAppNav = _cursor.getString(_cursorIndexOfColorAppNav);
                }
                final String _tmpColorAppTextTitle;
                if (_cursor.isNull(_cursorIndexOfColorAppTextTitle)) {
                    _tmpColorAppTextTitle = null;
                } else {
                    _tmpColorAppTextTitle = _cursor.getString(_cursorIndexOfColorAppTextTitle);
                }
                final String _tmpColorBand;
                if (_cursor.isNull(_cursorIndexOfColorBand)) {
                    _tmpColorBand = null;
                } else {
                    _tmpColorBand = _cursor.getString(_cursorIndexOfColorBand);
                }
                final String _tmpColorInterior;
                if (_cursor.isNull(_cursorIndexOfColorInterior)) {
                    _tmpColorInterior = null;
                } else {
                    _tmpColorInterior = _cursor.getString(_cursorIndexOfColorInterior);
                }
                final String _tmpColorOverlay;
                if (_cursor.isNull(_cursorIndexOfColorOverlay)) {
                    _tmpColorOverlay = null;
                } else {
                    _tmpColorOverlay = _cursor.getString(_cursorIndexOfColorOverlay);
                }
                final String _tmpColorTextBody;
                if (_cursor.isNull(_cursorIndexOfColorTextBody)) {
                    _tmpColorTextBody = null;
                } else {
                    _tmpColorTextBody = _cursor.getString(_cursorIndexOfColorTextBody);
                }
                final String _tmpColorTextOnBand;
                if (_cursor.isNull(_cursorIndexOfColorTextOnBand)) {
                    _tmpColorTextOnBand = null;
                } else {
                    _tmpColorTextOnBand = _cursor.getString(_cursorIndexOfColorTextOnBand);
                }
                final int _tmpPopularity;
                _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                final Integer _tmpMainEventType;
                // main_event_type is the second boxed column; NULL remains null rather than 0.
                if (_cursor.isNull(_cursorIndexOfMainEventType)) {
                    _tmpMainEventType = null;
                } else {
                    _tmpMainEventType = _cursor.getInt(_cursorIndexOfMainEventType);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final boolean _tmpStyleGroupOnly;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStyleGroupOnly);
                // style_group_only uses the same rule as app_date_show, so only a stored 0 gives
                // false.
                _tmpStyleGroupOnly = _tmp_1 != 0;
                // The 29 values are passed positionally in the Theme constructor's order; 20 of
                // them are Strings, so two swapped String arguments would compile yet store one
                // column's value in another field.
                _item = new Theme(_tmpId,_tmpParentId,_tmpName,_tmpSwatch,_tmpDesignerId,_tmpAppImage,_tmpWebMultiImage,_tmpWebSingleImage,_tmpBackgroundImage,_tmpAppLayout,_tmpFontPackage,_tmpAppDateShow,_tmpAppDateShape,_tmpColor1Exact,_tmpColor2Dark,_tmpColor3Light,_tmpColor4Accent,_tmpColor5Shapes,_tmpColorAppNav,_tmpColorAppTextTitle,_tmpColorBand,_tmpColorInterior,_tmpColorOverlay,_tmpColorTextBody,_tmpColorTextOnBand,_tmpPopularity,_tmpMainEventType,_tmpPosition,_tmpStyleGroupOnly);
                _result.add(_item);
            }
            // Returning from inside the try still runs the finally, so the cursor is closed after
            // the list is complete; nothing in the list refers back to the cursor because every
            // value was copied out.
            return _result;
        } finally {
            // Also runs when a read or the constructor throws, so the cursor is never left open;
            // the exception then propagates out of call().
            _cursor.close();
        }
    }
}
