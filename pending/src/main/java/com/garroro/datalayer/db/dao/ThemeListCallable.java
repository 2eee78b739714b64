/*
 * Runs a prepared Room query against the Theme DAO's database and turns every result row into a
 * Theme, returning them as an ArrayList in cursor order. call() opens a cursor through y0_2.i and
 * looks up one column position per Theme field through s_2.x. It then walks the cursor once,
 * reading each column with a null check wherever the field may hold null, and builds one Theme per
 * row. The cursor is closed in a finally block, so it is released whether mapping succeeds or
 * throws, while the statement outlives each call and is only released when the object is
 * finalized.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import com.garroro.datalayer.db.dto.Theme;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Declared as a raw Callable, so call() returns Object and callers must cast the result to the
 * list of Theme it actually holds.
 */
public final class ThemeListCallable implements Callable {
    /**
     * Supplies the database the query runs on; call() reads only its database field.
     */
    public final ThemeDaoImpl themeDao;
    /**
     * Bound query shared by every call(); call() never releases it, so the same callable can run
     * the query repeatedly until finalize gives it back.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public ThemeListCallable(ThemeDaoImpl themeDao, androidx.room.RoomSQLiteQuery statement) {
        this.themeDao = themeDao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The cursor is obtained before the try, so if y0_2.i throws there is nothing to close;
        // from the next line on, the finally block owns the cursor.
        Cursor cursor = androidx.core.view.y0_2.i(themeDao.database, statement, false);
        ArrayList list;
        try {
            // Each value s_2.x returns for a column name is kept and later passed to getInt or
            // getString as that column's position, so names are resolved once rather than once per
            // row.
            int idIndex = com.google.firebase.sessions.s_2.x(cursor, "id");
            int parentIdIndex = com.google.firebase.sessions.s_2.x(cursor, "parent_id");
            int nameIndex = com.google.firebase.sessions.s_2.x(cursor, "name");
            int swatchIndex = com.google.firebase.sessions.s_2.x(cursor, "swatch");
            int designerIdIndex = com.google.firebase.sessions.s_2.x(cursor, "designer_id");
            int appImageIndex = com.google.firebase.sessions.s_2.x(cursor, "app_image");
            int webMultiImageIndex = com.google.firebase.sessions.s_2.x(cursor, "web_multi_image");
            int webSingleImageIndex = com.google.firebase.sessions.s_2.x(cursor, "web_single_image");
            int backgroundImageIndex = com.google.firebase.sessions.s_2.x(cursor, "background_image");
            int appLayoutIndex = com.google.firebase.sessions.s_2.x(cursor, "app_layout");
            int fontPackageIndex = com.google.firebase.sessions.s_2.x(cursor, "font_package");
            int appDateShowIndex = com.google.firebase.sessions.s_2.x(cursor, "app_date_show");
            int appDateShapeIndex = com.google.firebase.sessions.s_2.x(cursor, "app_date_shape");
            int color1ExactIndex = com.google.firebase.sessions.s_2.x(cursor, "color_1_exact");
            int color2DarkIndex = com.google.firebase.sessions.s_2.x(cursor, "color_2_dark");
            int color3LightIndex = com.google.firebase.sessions.s_2.x(cursor, "color_3_light");
            int color4AccentIndex = com.google.firebase.sessions.s_2.x(cursor, "color_4_accent");
            int color5ShapesIndex = com.google.firebase.sessions.s_2.x(cursor, "color_5_shapes");
            int colorAppNavIndex = com.google.firebase.sessions.s_2.x(cursor, "color_app_nav");
            int colorAppTextTitleIndex = com.google.firebase.sessions.s_2.x(cursor, "color_app_text_title");
            int colorBandIndex = com.google.firebase.sessions.s_2.x(cursor, "color_band");
            int colorInteriorIndex = com.google.firebase.sessions.s_2.x(cursor, "color_interior");
            int colorOverlayIndex = com.google.firebase.sessions.s_2.x(cursor, "color_overlay");
            int colorTextBodyIndex = com.google.firebase.sessions.s_2.x(cursor, "color_text_body");
            int colorTextOnBandIndex = com.google.firebase.sessions.s_2.x(cursor, "color_text_on_band");
            int popularityIndex = com.google.firebase.sessions.s_2.x(cursor, "popularity");
            int mainEventTypeIndex = com.google.firebase.sessions.s_2.x(cursor, "main_event_type");
            int positionIndex = com.google.firebase.sessions.s_2.x(cursor, "position");
            int styleGroupOnlyIndex = com.google.firebase.sessions.s_2.x(cursor, "style_group_only");
            // Sized from getCount so the list does not grow while filling; with zero rows the loop
            // never runs and an empty list, not null, is returned.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, designerId, appLayout, popularity and position are read with getInt and no
                // isNull check, so these fields are never null in the resulting Theme.
                int id = cursor.getInt(idIndex);
                // Nullable integer columns are boxed as Integer so a SQL NULL stays null instead
                // of being read as 0.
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
                // Booleans are stored as integers: 0 gives false and any other value, such as 1 or
                // 2, gives true.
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
                Integer mainEventType;
                // main_event_type is the second boxed column; a NULL here stays null rather than
                // becoming 0.
                if (cursor.isNull(mainEventTypeIndex)) {
                    mainEventType = null;
                } else {
                    mainEventType = cursor.getInt(mainEventTypeIndex);
                }
                int position = cursor.getInt(positionIndex);
                boolean styleGroupOnly;
                // Same rule as app_date_show: only a stored 0 yields false.
                if (cursor.getInt(styleGroupOnlyIndex) != 0) {
                    styleGroupOnly = true;
                } else {
                    styleGroupOnly = false;
                }
                // All 29 values are positional and many neighbouring ones are Strings, so
                // reordering them would still compile but put one column's value into another
                // field; the order must follow the Theme constructor.
                list.add(new Theme(id, parentId, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav,
                        colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEventType, position, styleGroupOnly));
            }
        } finally {
            // Closing in finally releases the cursor even if a read or the Theme constructor
            // throws; the exception then leaves call() without returning list.
            cursor.close();
        }
        return list;
    }

    // Hands the query back to Room's pool once this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
