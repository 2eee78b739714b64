/*
 * Executes a prepared Room query on the theme DAO's database and turns each result row into a
 * Theme, collecting them into a list. Column indices are found by name before iterating, and each
 * row is then decoded with SQL NULLs becoming Java nulls and integer flags becoming booleans. Each
 * call opens and closes its own cursor, while the bound query persists across calls until finalize
 * hands it back.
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

public final class ThemeListFetcher implements Callable<List<Theme>> {
    /**
     * Supplies the database that the query is run against, and nothing else is read from it.
     */
    public final ThemeDaoImpl dao;
    /**
     * This callable owns the query: call never releases it, so repeated calls reuse it, and
     * finalize is the one place it is released.
     */
    public final RoomSQLiteQuery statement;

    public ThemeListFetcher(ThemeDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override  // java.util.concurrent.Callable
    public final List<Theme> call() throws Exception {
        // With false, Room does not copy the cursor into memory, and the null argument means no
        // cancellation signal is used.
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        // Whatever happens below, including exceptions from column lookup or row decoding, the
        // finally block closes the cursor.
        try {
            // Columns are located by name, so the SELECT order is irrelevant. If any name is
            // absent, getColumnIndexOrThrow throws IllegalArgumentException before the first row.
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
            // Capacity equals the row count, so adding never resizes the list. Zero rows yields an
            // empty list rather than null.
            ArrayList _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int id = _cursor.getInt(idIndex);
                // Each nullable column is checked with isNull so that NULL maps to Java null.
                // Parent and main event type use boxed Integer for this, whereas id, designer,
                // layout, popularity and position are plain ints read directly.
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
                // The flag is stored as an integer and any nonzero value counts as true. For
                // example, 1 and 2 both give true, and 0 gives false.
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
                // Uses the same nonzero-is-true decoding as appDateShow, written as an if/else.
                if (_cursor.getInt(styleGroupOnlyIndex) != 0) {
                    styleGroupOnly = true;
                } else {
                    styleGroupOnly = false;
                }
                // Values are passed by position, so their order must match the Theme constructor.
                // Because most adjacent arguments are Strings, swapping two still compiles and
                // misplaces the data.
                _result.add(new Theme(id, parent, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEvent, position, styleGroupOnly));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the query to Room's pool when the collector finalizes this callable. That
        // moment is not tied to call completing, and call must not be used afterwards.
        this.statement.release();
    }
}
