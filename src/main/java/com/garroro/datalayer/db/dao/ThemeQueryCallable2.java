/*
 * Runs a prepared Room query on the database of a ThemeDaoImpl and turns each row into a Theme,
 * returning an ArrayList in cursor order. All 29 column indexes are looked up by name before the
 * loop. Each row is then read field by field in the order the Theme constructor takes its
 * arguments. The cursor is closed in a finally block, while the statement is released only when
 * the callable is finalized.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Theme;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ThemeQueryCallable2 implements Callable {
    public final ThemeDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    public ThemeQueryCallable2(ThemeDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The database is read directly from the DAO's field; no in-memory copy of the cursor and
        // no cancellation signal are requested.
        Cursor cursor = DBUtil.query(this.daoImpl.database, this.statement, false, null);
        try {
            // Looking columns up by name keeps the mapping independent of the column order in the
            // SELECT; any missing column fails here with IllegalArgumentException instead of
            // partway through the rows.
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
            // The list is presized to the row count, so zero rows yield an empty list rather than
            // null.
            ArrayList themes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, designer_id, app_layout, popularity and position are read as primitive ints
                // with no null check, unlike the nullable columns around them.
                int id = cursor.getInt(idIndex);
                // parent_id and main_event_type are the only integer columns kept nullable; each
                // is boxed as an Integer only when the column holds a value.
                Integer parentId = cursor.isNull(parentIdIndex) ? null : Integer.valueOf(cursor.getInt(parentIdIndex));
                // Every text column, including all the image, font and colour fields, follows the
                // same pattern: SQL NULL maps to a Java null, never to an empty string.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String swatch = cursor.isNull(swatchIndex) ? null : cursor.getString(swatchIndex);
                int designerId = cursor.getInt(designerIdIndex);
                String appImage = cursor.isNull(appImageIndex) ? null : cursor.getString(appImageIndex);
                String webMultiImage = cursor.isNull(webMultiImageIndex) ? null : cursor.getString(webMultiImageIndex);
                String webSingleImage = cursor.isNull(webSingleImageIndex) ? null : cursor.getString(webSingleImageIndex);
                String backgroundImage = cursor.isNull(backgroundImageIndex) ? null : cursor.getString(backgroundImageIndex);
                int appLayout = cursor.getInt(appLayoutIndex);
                String fontPackage = cursor.isNull(fontPackageIndex) ? null : cursor.getString(fontPackageIndex);
                // app_date_show is an integer flag read with no null check: 0 gives false, and any
                // other value, such as 1 or -1, gives true.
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
                // style_group_only is converted like app_date_show, inline as the last argument.
                // Arguments must stay in the exact order the Theme constructor declares, because
                // the long run of adjacent String parameters, such as the eleven colour fields,
                // would swap silently if two were reordered.
                themes.add(new Theme(id, parentId, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEventType, position, cursor.getInt(styleGroupOnlyIndex) != 0));
            }
            return themes;
        } finally {
            // Closing in finally releases the cursor even when a column lookup or the Theme
            // constructor throws partway through.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing returns the statement to Room; since call never releases it, the same
        // statement stays usable until this callable is collected.
        this.statement.release();
    }
}
