/*
 * Runs a bound theme query and converts each row into a Theme, in the order the cursor yields
 * them. Twenty-nine columns are looked up by name before the loop, then every row is read through
 * those indices and passed positionally to the Theme constructor. The cursor is closed in a
 * finally block, while the query stays bound until this object is finalized so the call can be
 * repeated.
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

public final class ThemeListCallable3 implements Callable<List<Theme>> {

    public final RoomSQLiteQuery statement;
    public final ThemeDaoImpl database;

    public ThemeListCallable3(ThemeDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<Theme> call() throws Exception {

        // database here is the field of the ThemeDaoImpl passed in, used as the Room database the
        // bound query runs against.
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // Every name must exist in the result set or getColumnIndexOrThrow throws before any
            // row is read, so a query that selects fewer columns fails as a whole.
            int idOffset = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int parentIdOffset = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int nameOffset = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int swatchOffset = CursorUtil.getColumnIndexOrThrow(cursor, "swatch");
            int designerIdOffset = CursorUtil.getColumnIndexOrThrow(cursor, "designer_id");
            int appImageOffset = CursorUtil.getColumnIndexOrThrow(cursor, "app_image");
            int webMultiImageOffset = CursorUtil.getColumnIndexOrThrow(cursor, "web_multi_image");
            int webSingleImageOffset = CursorUtil.getColumnIndexOrThrow(cursor, "web_single_image");
            int backgroundImageOffset = CursorUtil.getColumnIndexOrThrow(cursor, "background_image");
            int appLayoutOffset = CursorUtil.getColumnIndexOrThrow(cursor, "app_layout");
            int fontPackageOffset = CursorUtil.getColumnIndexOrThrow(cursor, "font_package");
            int appDateShowOffset = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_show");
            int appDateShapeOffset = CursorUtil.getColumnIndexOrThrow(cursor, "app_date_shape");
            int color1ExactOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_1_exact");
            int color2DarkOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_2_dark");
            int color3LightOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_3_light");
            int color4AccentOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_4_accent");
            int color5ShapesOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_5_shapes");

            int colorAppNavOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_nav");
            int colorAppTextTitleOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_app_text_title");
            int colorBandOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_band");
            int colorInteriorOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_interior");
            int colorOverlayOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_overlay");
            int colorTextBodyOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_body");
            int colorTextOnBandOffset = CursorUtil.getColumnIndexOrThrow(cursor, "color_text_on_band");


            // popularity sits between the colour columns and the event fields in the constructor
            // too, as argument 26.
            int popularityOffset = CursorUtil.getColumnIndexOrThrow(cursor, "popularity");

            int mainEventTypeOffset = CursorUtil.getColumnIndexOrThrow(cursor, "main_event_type");
            int positionOffset = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int styleGroupOnlyOffset = CursorUtil.getColumnIndexOrThrow(cursor, "style_group_only");

            // Presized from the row count; an empty result returns an empty list.
            final List<Theme> itemList = new ArrayList<Theme>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idOffset);
                // parent_id keeps SQL NULL as a Java null by checking isNull first; the id column
                // beside it is read straight into an int.
                Integer parentId = cursor.isNull(parentIdOffset) ? null : cursor.getInt(parentIdOffset);

                String name = cursor.isNull(nameOffset) ? null : cursor.getString(nameOffset);
                String swatch = cursor.isNull(swatchOffset) ? null : cursor.getString(swatchOffset);
                // designer_id, app_layout, popularity and position are plain int reads with no
                // null check, unlike parent_id and main_event_type.
                int designerId = cursor.getInt(designerIdOffset);
                String appImage = cursor.isNull(appImageOffset) ? null : cursor.getString(appImageOffset);
                String webMultiImage = cursor.isNull(webMultiImageOffset) ? null : cursor.getString(webMultiImageOffset);
                String webSingleImage = cursor.isNull(webSingleImageOffset) ? null : cursor.getString(webSingleImageOffset);
                String backgroundImage = cursor.isNull(backgroundImageOffset) ? null : cursor.getString(backgroundImageOffset);
                int appLayout = cursor.getInt(appLayoutOffset);
                String fontPackage = cursor.isNull(fontPackageOffset) ? null : cursor.getString(fontPackageOffset);
                // Booleans are stored as integers: any non-zero value is true, so 1 and 2 both
                // give true and only 0 gives false.
                boolean appDateShow = cursor.getInt(appDateShowOffset) != 0;
                String appDateShape = cursor.isNull(appDateShapeOffset) ? null : cursor.getString(appDateShapeOffset);
                // The twelve colour columns are all nullable strings, each falling back to null on
                // SQL NULL.
                String color1Exact = cursor.isNull(color1ExactOffset) ? null : cursor.getString(color1ExactOffset);
                String color2Dark = cursor.isNull(color2DarkOffset) ? null : cursor.getString(color2DarkOffset);
                String color3Light = cursor.isNull(color3LightOffset) ? null : cursor.getString(color3LightOffset);
                String color4Accent = cursor.isNull(color4AccentOffset) ? null : cursor.getString(color4AccentOffset);
                String color5Shapes = cursor.isNull(color5ShapesOffset) ? null : cursor.getString(color5ShapesOffset);

                String colorAppNav = cursor.isNull(colorAppNavOffset) ? null : cursor.getString(colorAppNavOffset);
                String colorAppTextTitle = cursor.isNull(colorAppTextTitleOffset) ? null : cursor.getString(colorAppTextTitleOffset);
                String colorBand = cursor.isNull(colorBandOffset) ? null : cursor.getString(colorBandOffset);
                String colorInterior = cursor.isNull(colorInteriorOffset) ? null : cursor.getString(colorInteriorOffset);
                String colorOverlay = cursor.isNull(colorOverlayOffset) ? null : cursor.getString(colorOverlayOffset);
                String colorTextBody = cursor.isNull(colorTextBodyOffset) ? null : cursor.getString(colorTextBodyOffset);
                String colorTextOnBand = cursor.isNull(colorTextOnBandOffset) ? null : cursor.getString(colorTextOnBandOffset);

                int popularity = cursor.getInt(popularityOffset);
                // main_event_type is the only nullable number in this block, so a theme without
                // one carries null rather than a number.
                Integer mainEventType = cursor.isNull(mainEventTypeOffset) ? null : cursor.getInt(mainEventTypeOffset);
                int position = cursor.getInt(positionOffset);
                // style_group_only follows the same non-zero rule as app_date_show.
                boolean styleGroupOnly = cursor.getInt(styleGroupOnlyOffset) != 0;

                // Arguments follow the column lookups one for one, from id through
                // style_group_only; the constructor is positional, so any reordering silently
                // swaps values of the same type.
                itemList.add(new Theme(id, parentId, name, swatch, designerId, appImage, webMultiImage,
                        webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape,
                        color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle,
                        colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand,
                        popularity, mainEventType, position, styleGroupOnly));
            }
            return itemList;

        } finally {
            // Closes the cursor whether mapping completes or a lookup throws.
            cursor.close();
        }

    }

    @Override
    public final void finalize() {
        // The query goes back to Room's pool only here, once the Callable is collected, since call
        // may run again.
        this.statement.release();
    }

}
