/*
 * Maps each result row of a Room query run on ThemeDaoImpl's database to a Theme and returns the
 * rows in an ArrayList. It follows the same column set, null handling and constructor order as
 * ThemeListQuery line for line, so a change to the theme columns or to Theme's constructor has to
 * be made in both classes. The cursor is closed in finally after the loop, and the RoomSQLiteQuery
 * is released from finalize() rather than at the end of call().
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import com.garroro.datalayer.db.dto.Theme;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ThemeListRequery implements Callable {
    public final ThemeDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ThemeListRequery(ThemeDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // Hands the pooled query back once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Integer parentId;
        Integer mainEventType;
        // If opening the cursor throws, the try is never entered and there is nothing to close;
        // from this point on, finally guarantees cursor.close().
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // These twenty-nine lookups by name run once before iterating; a missing column ends
            // the call with an exception before any Theme is built.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int swatchColumn = CursorUtil.getColumnIndexOrThrow(cursor, "swatch");
            int designerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "designer_id");
            int appImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_image");
            int webMultiImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "web_multi_image");
            int webSingleImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "web_single_image");
            int backgroundImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "background_image");
            int appLayoutColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_layout");
            int fontPackageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "font_package");
            int appDateShowColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_show");
            int appDateShapeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_shape");
            int color1ExactColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_1_exact");
            int color2DarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_2_dark");
            int color3LightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_3_light");
            int color4AccentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_4_accent");
            int color5ShapesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_5_shapes");
            int colorAppNavColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_nav");
            int colorAppTextTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_text_title");
            int colorBandColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_band");
            int colorInteriorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_interior");
            int colorOverlayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_overlay");
            int colorTextBodyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_body");
            int colorTextOnBandColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_on_band");
            int popularityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "popularity");
            int mainEventTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "main_event_type");
            int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int styleGroupOnlyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "style_group_only");
            // The initial capacity is the row count, so adding rows never regrows the list, and no
            // rows give an empty list.
            ArrayList<Theme> themes = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The five plain int columns (id, designer_id, app_layout, popularity and
                // position) have no null branch.
                int id = cursor.getInt(idColumn);
                // For this nullable integer, SQL NULL gives a null Integer and a stored 12 gives
                // Integer.valueOf(12).
                if (cursor.isNull(parentIdColumn)) {
                    parentId = null;
                } else {
                    parentId = Integer.valueOf(cursor.getInt(parentIdColumn));
                }
                // The twenty text columns map SQL NULL to null and otherwise take getString's
                // value unchanged.
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String swatch = cursor.isNull(swatchColumn) ? null : cursor.getString(swatchColumn);
                int designerId = cursor.getInt(designerIdColumn);
                String appImage = cursor.isNull(appImageColumn) ? null : cursor.getString(appImageColumn);
                String webMultiImage = cursor.isNull(webMultiImageColumn) ? null : cursor.getString(webMultiImageColumn);
                String webSingleImage = cursor.isNull(webSingleImageColumn) ? null : cursor.getString(webSingleImageColumn);
                String backgroundImage = cursor.isNull(backgroundImageColumn) ? null : cursor.getString(backgroundImageColumn);
                int appLayout = cursor.getInt(appLayoutColumn);
                String fontPackage = cursor.isNull(fontPackageColumn) ? null : cursor.getString(fontPackageColumn);
                // A stored 0 gives false and any other integer, such as 1, gives true;
                // style_group_only below uses the same rule.
                boolean appDateShow = cursor.getInt(appDateShowColumn) != 0;
                String appDateShape = cursor.isNull(appDateShapeColumn) ? null : cursor.getString(appDateShapeColumn);
                // Color values pass through as the stored strings, and this class does no
                // conversion on them.
                String color1Exact = cursor.isNull(color1ExactColumn) ? null : cursor.getString(color1ExactColumn);
                String color2Dark = cursor.isNull(color2DarkColumn) ? null : cursor.getString(color2DarkColumn);
                String color3Light = cursor.isNull(color3LightColumn) ? null : cursor.getString(color3LightColumn);
                String color4Accent = cursor.isNull(color4AccentColumn) ? null : cursor.getString(color4AccentColumn);
                String color5Shapes = cursor.isNull(color5ShapesColumn) ? null : cursor.getString(color5ShapesColumn);
                String colorAppNav = cursor.isNull(colorAppNavColumn) ? null : cursor.getString(colorAppNavColumn);
                String colorAppTextTitle = cursor.isNull(colorAppTextTitleColumn) ? null : cursor.getString(colorAppTextTitleColumn);
                String colorBand = cursor.isNull(colorBandColumn) ? null : cursor.getString(colorBandColumn);
                String colorInterior = cursor.isNull(colorInteriorColumn) ? null : cursor.getString(colorInteriorColumn);
                String colorOverlay = cursor.isNull(colorOverlayColumn) ? null : cursor.getString(colorOverlayColumn);
                String colorTextBody = cursor.isNull(colorTextBodyColumn) ? null : cursor.getString(colorTextBodyColumn);
                String colorTextOnBand = cursor.isNull(colorTextOnBandColumn) ? null : cursor.getString(colorTextOnBandColumn);
                int popularity = cursor.getInt(popularityColumn);
                // Boxed for the same reason as parent_id, so a missing event type stays null.
                if (cursor.isNull(mainEventTypeColumn)) {
                    mainEventType = null;
                } else {
                    mainEventType = Integer.valueOf(cursor.getInt(mainEventTypeColumn));
                }
                int position = cursor.getInt(positionColumn);
                // The arguments must stay in the Theme constructor's positional order; many
                // neighbours are Strings or ints, so a swap would still compile but put values in
                // the wrong fields.
                themes.add(new Theme(id, parentId, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEventType, position, cursor.getInt(styleGroupOnlyColumn) != 0));
            }
            // The returned list follows cursor order, which the query's SQL decides, not this
            // code.
            return themes;
        } finally {
            cursor.close();
        }
    }
}
