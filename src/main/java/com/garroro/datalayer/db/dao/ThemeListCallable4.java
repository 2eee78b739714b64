/*
 * Runs a prepared Room query against the theme DAO's database and maps every returned row into a
 * Theme object, returning them as a list. Column positions are resolved by name once, then each
 * row is read field by field, with nullable columns turned into Java null and integer flags into
 * booleans. The cursor is closed after each call, while the query object stays alive so call can
 * be repeated until finalize releases it.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Theme;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ThemeListCallable4 implements Callable<List<Theme>> {
    /**
     * Only its database field is read, as the connection the query runs on.
     */
    public final ThemeDaoImpl dao;
    /**
     * Owned by this callable: call reuses it without releasing it, and only finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public ThemeListCallable4(ThemeDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override  // java.util.concurrent.Callable
    public final List<Theme> call() throws Exception {
        // false tells Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        // The finally block closes the cursor on a normal return and on any exception raised while
        // resolving columns or building rows.
        try {
            // Positions are looked up by column name, so the SELECT column order does not matter.
            // If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int swatchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "swatch");
            int designerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "designer_id");
            int appImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "app_image");
            int webMultiImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "web_multi_image");
            int webSingleImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "web_single_image");
            int backgroundImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
            int appLayoutIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "app_layout");
            int fontPackageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "font_package");
            int appDateShowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "app_date_show");
            int appDateShapeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "app_date_shape");
            int color1Index = CursorUtil.getColumnIndexOrThrow(_cursor, "color_1_exact");
            int color2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "color_2_dark");
            int color3Index = CursorUtil.getColumnIndexOrThrow(_cursor, "color_3_light");
            int color4Index = CursorUtil.getColumnIndexOrThrow(_cursor, "color_4_accent");
            int color5Index = CursorUtil.getColumnIndexOrThrow(_cursor, "color_5_shapes");
            int colorAppNavIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_app_nav");
            int colorAppTextTitleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_app_text_title");
            int colorBandIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_band");
            int colorInteriorIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_interior");
            int colorOverlayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_overlay");
            int colorTextBodyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_text_body");
            int colorTextOnBandIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_text_on_band");
            int popularityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
            int mainEventTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "main_event_type");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            int styleGroupOnlyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "style_group_only");
            // The list is presized to the row count, so it never grows. A query with no rows
            // returns an empty list, never null.
            ArrayList _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int id = _cursor.getInt(idIndex);
                // Nullable columns are tested with isNull first so that SQL NULL becomes Java
                // null. That is why parent and main event type are boxed Integers, while id,
                // designer, layout, popularity and position are read as plain ints with no check.
                Integer parent = _cursor.isNull(parentIndex) ? null : Integer.valueOf(_cursor.getInt(parentIndex));
                String name = _cursor.isNull(nameIndex) ? null : _cursor.getString(nameIndex);
                String swatch = _cursor.isNull(swatchIndex) ? null : _cursor.getString(swatchIndex);
                int designerId = _cursor.getInt(designerIndex);
                String appImage = _cursor.isNull(appImageIndex) ? null : _cursor.getString(appImageIndex);
                String webMultiImage = _cursor.isNull(webMultiImageIndex) ? null : _cursor.getString(webMultiImageIndex);
                String webSingleImage = _cursor.isNull(webSingleImageIndex) ? null : _cursor.getString(webSingleImageIndex);
                String backgroundImage = _cursor.isNull(backgroundImageIndex) ? null : _cursor.getString(backgroundImageIndex);
                int appLayout = _cursor.getInt(appLayoutIndex);
                String fontPackage = _cursor.isNull(fontPackageIndex) ? null : _cursor.getString(fontPackageIndex);
                // SQLite has no boolean type, so any nonzero integer reads as true. For example, 1
                // or 2 give true and only 0 gives false.
                boolean appDateShow = _cursor.getInt(appDateShowIndex) != 0;
                String appDateShape = _cursor.isNull(appDateShapeIndex) ? null : _cursor.getString(appDateShapeIndex);
                String color1Exact = _cursor.isNull(color1Index) ? null : _cursor.getString(color1Index);
                String color2Dark = _cursor.isNull(color2Index) ? null : _cursor.getString(color2Index);
                String color3Light = _cursor.isNull(color3Index) ? null : _cursor.getString(color3Index);
                String color4Accent = _cursor.isNull(color4Index) ? null : _cursor.getString(color4Index);
                String color5Shapes = _cursor.isNull(color5Index) ? null : _cursor.getString(color5Index);
                String colorAppNav = _cursor.isNull(colorAppNavIndex) ? null : _cursor.getString(colorAppNavIndex);
                String colorAppTextTitle = _cursor.isNull(colorAppTextTitleIndex) ? null : _cursor.getString(colorAppTextTitleIndex);
                String colorBand = _cursor.isNull(colorBandIndex) ? null : _cursor.getString(colorBandIndex);
                String colorInterior = _cursor.isNull(colorInteriorIndex) ? null : _cursor.getString(colorInteriorIndex);
                String colorOverlay = _cursor.isNull(colorOverlayIndex) ? null : _cursor.getString(colorOverlayIndex);
                String colorTextBody = _cursor.isNull(colorTextBodyIndex) ? null : _cursor.getString(colorTextBodyIndex);
                String colorTextOnBand = _cursor.isNull(colorTextOnBandIndex) ? null : _cursor.getString(colorTextOnBandIndex);
                int popularity = _cursor.getInt(popularityIndex);
                Integer mainEvent = _cursor.isNull(mainEventTypeIndex) ? null : Integer.valueOf(_cursor.getInt(mainEventTypeIndex));
                int position = _cursor.getInt(positionIndex);
                boolean styleGroupOnly;
                // Applies the same nonzero-means-true rule as appDateShow.
                if (_cursor.getInt(styleGroupOnlyIndex) != 0) {
                    styleGroupOnly = true;
                } else {
                    styleGroupOnly = false;
                }
                // The arguments are positional and must match the Theme constructor order exactly.
                // Many neighbours are Strings, so a swap still compiles and puts, say, one colour
                // into another's field.
                _result.add(new Theme(id, parent, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEvent, position, styleGroupOnly));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool once the callable is garbage collected. The timing
        // depends on the collector, not on when call finishes, and call must not run after this.
        this.statement.release();
    }
}
