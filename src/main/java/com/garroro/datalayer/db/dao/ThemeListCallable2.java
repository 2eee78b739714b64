/*
 * Runs a Room query against a ThemeDaoImpl's database and turns every row of the result into a
 * Theme, returning them as a list in cursor order. Column positions are resolved once by name. The
 * loop then reads each row into locals and passes all 29 values to the Theme constructor in the
 * same order. The RoomSQLiteQuery arrives through the constructor and is not released by call(),
 * which closes only the cursor, so the callable can run repeatedly until finalize() releases it.
 * An empty result gives an empty list, never null.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import com.garroro.datalayer.db.dto.Theme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ThemeListCallable2 implements Callable<List<Theme>> {
    /**
     * Owned by this callable from construction until finalize(), and every call() reuses it.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only its database field is used, as the target of each query.
     */
    public final ThemeDaoImpl daoImpl;

    // The query is only released once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public ThemeListCallable2(ThemeDaoImpl themeDao, RoomSQLiteQuery query) {
        this.daoImpl = themeDao;
        this.statement = query;
    }

    @Override
    public final List<Theme> call() throws Exception {
        // The cursor is not copied into memory and runs without a cancellation signal (false,
        // null), and it is closed in the finally block below.
        Cursor cursor = DBUtil.query(this.daoImpl.database, this.statement, false, null);
        try {
            // Looking columns up by name keeps the mapping independent of the SELECT's column
            // order, and a missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int swatchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swatch");
            int designerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "designer_id");
            int appImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_image");
            int webMultiImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_multi_image");
            int webSingleImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_single_image");
            int backgroundImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_image");
            int appLayoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_layout");
            int fontPackageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "font_package");
            int appDateShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_show");
            int appDateShapeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_shape");
            int color1ExactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_1_exact");
            int color2DarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_2_dark");
            int color3LightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_3_light");
            int color4AccentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_4_accent");
            int color5ShapesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_5_shapes");
            int colorAppNavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_nav");
            int colorAppTextTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_text_title");
            int colorBandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_band");
            int colorInteriorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_interior");
            int colorOverlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_overlay");
            int colorTextBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_body");
            int colorTextOnBandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_on_band");
            int popularityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "popularity");
            int mainEventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_event_type");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int styleGroupOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style_group_only");
            // getCount() only sets the list's starting size: for a cursor with 3 rows the list
            // starts with capacity 3 and ends holding 3 themes.
            List<Theme> themes = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext() lands on row 0 and
            // the loop ends once the rows run out. With zero rows the body never runs.
            while (cursor.moveToNext()) {
                Integer parentId;
                int id = cursor.getInt(idIndex);
                // parent_id and main_event_type are read as boxed Integer so that a SQL NULL stays
                // null instead of becoming 0, while the other integer columns use primitive int.
                if (cursor.isNull(parentIdIndex)) {
                    parentId = null;
                } else {
                    parentId = Integer.valueOf(cursor.getInt(parentIdIndex));
                }
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String swatch = cursor.isNull(swatchIndex) ? null : cursor.getString(swatchIndex);
                int designerId = cursor.getInt(designerIdIndex);
                String appImage = cursor.isNull(appImageIndex) ? null : cursor.getString(appImageIndex);
                String webMultiImage = cursor.isNull(webMultiImageIndex) ? null : cursor.getString(webMultiImageIndex);
                String webSingleImage = cursor.isNull(webSingleImageIndex) ? null : cursor.getString(webSingleImageIndex);
                String backgroundImage = cursor.isNull(backgroundImageIndex) ? null : cursor.getString(backgroundImageIndex);
                int appLayout = cursor.getInt(appLayoutIndex);
                String fontPackage = cursor.isNull(fontPackageIndex) ? null : cursor.getString(fontPackageIndex);
                // Flags are stored as integers, and any nonzero value, not just 1, reads as true.
                boolean appDateShow = cursor.getInt(appDateShowIndex) != 0;
                String appDateShape = cursor.isNull(appDateShapeIndex) ? null : cursor.getString(appDateShapeIndex);
                String color1Exact = cursor.isNull(color1ExactIndex) ? null : cursor.getString(color1ExactIndex);
                String color2Dark = cursor.isNull(color2DarkIndex) ? null : cursor.getString(color2DarkIndex);
                String color3Light = cursor.isNull(color3LightIndex) ? null : cursor.getString(color3LightIndex);
                String color4Accent = cursor.isNull(color4AccentIndex) ? null : cursor.getString(color4AccentIndex);
                String color5Shapes = cursor.isNull(color5ShapesIndex) ? null : cursor.getString(color5ShapesIndex);
                String colorAppNav = cursor.isNull(colorAppNavIndex) ? null : cursor.getString(colorAppNavIndex);
                String colorAppTextTitle = cursor.isNull(colorAppTextTitleIndex) ? null : cursor.getString(colorAppTextTitleIndex);
                String colorBand = cursor.isNull(colorBandIndex) ? null : cursor.getString(colorBandIndex);
                String colorInterior = cursor.isNull(colorInteriorIndex) ? null : cursor.getString(colorInteriorIndex);
                String colorOverlay = cursor.isNull(colorOverlayIndex) ? null : cursor.getString(colorOverlayIndex);
                String colorTextBody = cursor.isNull(colorTextBodyIndex) ? null : cursor.getString(colorTextBodyIndex);
                String colorTextOnBand = cursor.isNull(colorTextOnBandIndex) ? null : cursor.getString(colorTextOnBandIndex);
                int popularity = cursor.getInt(popularityIndex);
                Integer mainEventType = cursor.isNull(mainEventTypeIndex) ? null : Integer.valueOf(cursor.getInt(mainEventTypeIndex));
                int position = cursor.getInt(positionIndex);
                boolean styleGroupOnly;
                // Same nonzero-is-true rule as appDateShow.
                if (cursor.getInt(styleGroupOnlyIndex) != 0) {
                    styleGroupOnly = true;
                } else {
                    styleGroupOnly = false;
                }
                // Argument order must match the Theme constructor parameter by parameter. Many
                // neighbours are all String, so a swapped pair would still compile.
                themes.add(new Theme(id, parentId, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEventType, position, styleGroupOnly));
            }
            return themes;
        } finally {
            // Runs whether the loop completes or a getter throws, so the cursor never outlives
            // call().
            cursor.close();
        }
    }
}
