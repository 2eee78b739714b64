/*
 * Reads every row of a prepared theme query into a list of Theme objects, converting each column
 * of the row into the matching constructor argument. The DAO supplies only the database; the query
 * is held for the life of this callable so call can run repeatedly, and it goes back to Room's
 * pool when the callable is finalized. Row order is whatever the query's own SQL sets, since this
 * code copies rows in cursor order.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import com.garroro.datalayer.db.dto.Theme;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;

public final class ThemeQuery2
implements Callable<List<Theme>> {
    /**
     * Only its database is used, to open the cursor.
     */
    public final ThemeDaoImpl dao;
    /**
     * Released only in finalize, so the same prepared query serves every call.
     */
    public final RoomSQLiteQuery statement;

    public ThemeQuery2(ThemeDaoImpl themeDao, RoomSQLiteQuery statement) {
        this.dao = themeDao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's shared pool; after this the statement must not be used
        // again.
        this.statement.release();
    }

    @Override
    public final List<Theme> call() {
        // The false flag asks DBUtil for the cursor as opened rather than an in-memory copy, and
        // the null argument means no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All 29 columns are looked up by name once before the loop, so a query that omits any
            // of them fails here with an exception, and the loop then uses only integer indexes.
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
            // Sized from the row count so appends never regrow it; an empty result yields an empty
            // list rather than null.
            ArrayList<Theme> arrayList = new ArrayList<Theme>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                // parent_id and main_event_type are the only integer columns read as nullable
                // Integer, so a NULL stays null; the other integer columns are read with getInt
                // directly.
                Integer parentId = cursor.isNull(parentIdColumn) ? null : Integer.valueOf(cursor.getInt(parentIdColumn));
                // Text columns keep SQL NULL as Java null; none is replaced with a default.
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String swatch = cursor.isNull(swatchColumn) ? null : cursor.getString(swatchColumn);
                int designerId = cursor.getInt(designerIdColumn);
                String appImage = cursor.isNull(appImageColumn) ? null : cursor.getString(appImageColumn);
                String webMultiImage = cursor.isNull(webMultiImageColumn) ? null : cursor.getString(webMultiImageColumn);
                String webSingleImage = cursor.isNull(webSingleImageColumn) ? null : cursor.getString(webSingleImageColumn);
                String backgroundImage = cursor.isNull(backgroundImageColumn) ? null : cursor.getString(backgroundImageColumn);
                int appLayout = cursor.getInt(appLayoutColumn);
                String fontPackage = cursor.isNull(fontPackageColumn) ? null : cursor.getString(fontPackageColumn);
                // Booleans are stored as integers: 0 gives false and any other value, for example
                // 1 or 2, gives true.
                boolean appDateShow = cursor.getInt(appDateShowColumn) != 0;
                String appDateShape = cursor.isNull(appDateShapeColumn) ? null : cursor.getString(appDateShapeColumn);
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
                Integer mainEventType = cursor.isNull(mainEventTypeColumn) ? null : Integer.valueOf(cursor.getInt(mainEventTypeColumn));
                int position = cursor.getInt(positionColumn);
                boolean styleGroupOnly = cursor.getInt(styleGroupOnlyColumn) != 0;
                // The 29 arguments must follow Theme's constructor order; they appear in the same
                // order as the column lookups, so adding a column means updating both places in
                // step.
                arrayList.add(new Theme(id, parentId, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEventType, position, styleGroupOnly));
            }
            // Rows appear in cursor order, so the list keeps any ORDER BY in the query.
            return arrayList;
        } finally {
            // The cursor closes even when a lookup or conversion throws; the query stays open for
            // the next call.
            cursor.close();
        }
    }
}
