/*
 * Reads the rows of a RoomSQLiteQuery from the ThemeDaoImpl's database into a list of Theme
 * objects, all within one database transaction. call() begins the transaction, opens the cursor,
 * resolves 29 column indexes by name and builds one Theme per row. It then marks the transaction
 * successful and returns the list, and nested finally blocks close the cursor and end the
 * transaction on every path. The query is released only in finalize(), so call() never consumes it
 * and may run it again.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.Theme;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ThemeQueryCallable3 implements Callable {

    /**
     * Only its database field is used: it supplies both the transaction and the query target.
     */
    public final ThemeDaoImpl themeDao;

    /**
     * Owned by this callable and returned to Room's pool only when finalize() runs.
     */
    public final RoomSQLiteQuery query;

    public ThemeQueryCallable3(ThemeDaoImpl themeDao, RoomSQLiteQuery query) {
        this.themeDao = themeDao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Runs at garbage-collector finalization, so the caller does not control when the query
        // goes back to the pool.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.themeDao.database;
        // Begun before the query, so a failure in DBUtil.query still reaches the outer finally.
        // There endTransaction() runs without a prior setTransactionSuccessful().
        database.beginTransaction();
        try {
            // The false argument asks DBUtil not to copy the cursor, and null passes no
            // cancellation signal.
            Cursor cursor = DBUtil.query(database, this.query, false, null);
            try {
                // Each lookup throws if its column is missing. In that case the inner finally
                // closes the cursor and the outer one ends the transaction without marking it
                // successful.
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
                // The list is sized to the row count, so an empty result gives an empty list, not
                // null.
                ArrayList<Theme> themes = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // id, designer_id, app_layout, popularity and position fill primitive fields
                    // and are read without an isNull() check.
                    int id = cursor.getInt(idIndex);
                    // isNull() comes first so that a NULL parent_id stays null instead of reading
                    // as 0.
                    Integer parentId = cursor.isNull(parentIdIndex) ? null : Integer.valueOf(cursor.getInt(parentIdIndex));
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String swatch = cursor.isNull(swatchIndex) ? null : cursor.getString(swatchIndex);
                    int designerId = cursor.getInt(designerIdIndex);
                    String appImage = cursor.isNull(appImageIndex) ? null : cursor.getString(appImageIndex);
                    String webMultiImage = cursor.isNull(webMultiImageIndex) ? null : cursor.getString(webMultiImageIndex);
                    String webSingleImage = cursor.isNull(webSingleImageIndex) ? null : cursor.getString(webSingleImageIndex);
                    String backgroundImage = cursor.isNull(backgroundImageIndex) ? null : cursor.getString(backgroundImageIndex);
                    int appLayout = cursor.getInt(appLayoutIndex);
                    String fontPackage = cursor.isNull(fontPackageIndex) ? null : cursor.getString(fontPackageIndex);
                    // Any nonzero value is true. For example, 1 gives true and 0 gives false;
                    // style_group_only below follows the same rule.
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
                    // main_event_type is nullable, unlike position and popularity around it, so a
                    // NULL here yields a null Integer.
                    Integer mainEventType = cursor.isNull(mainEventTypeIndex) ? null : Integer.valueOf(cursor.getInt(mainEventTypeIndex));
                    int position = cursor.getInt(positionIndex);
                    boolean styleGroupOnly = cursor.getInt(styleGroupOnlyIndex) != 0;
                    // The 29 values are passed by position, so their order must match the Theme
                    // constructor's parameters exactly.
                    themes.add(new Theme(id, parentId, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEventType, position, styleGroupOnly));
                }
                // Reached only after every row has been mapped. If any row throws first, the
                // transaction ends unmarked.
                database.setTransactionSuccessful();
                // The return value is fixed here, but control leaves only after both finally
                // blocks have run.
                return themes;
            } finally {
                // The cursor closes before database.endTransaction() runs, because this finally sits inside the
                // outer try.
                cursor.close();
            }
        } finally {
            // Runs on every path, whether the transaction was marked successful or not.
            database.endTransaction();
        }
    }
}
