/*
 * Runs a prepared query on the owner's database and maps every row into a Theme, returning the
 * list in cursor order. All 29 column indexes are looked up first. Each row is then read field by
 * field in the same order as the Theme constructor's arguments. The cursor is closed in finally,
 * and the pooled RoomSQLiteQuery is released only when this Callable is finalized, so call can be
 * repeated.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.Theme;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ThemesQuery implements Callable {
   public final ThemeDaoImpl owner;
   /**
    * Bound query from the owner; this Callable keeps it until finalize releases it.
    */
   public final RoomSQLiteQuery query;

   public ThemesQuery(ThemeDaoImpl owner, RoomSQLiteQuery query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      // No cancellation signal is passed, so the query runs to the end once started.
      Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);

      Object result;
      try {
         // Every lookup throws IllegalArgumentException if its column is missing, so a query that
         // selects fewer columns fails here before any row is read; renaming a column needs a
         // matching change to its string.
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
         // Capacity equals the row count; a query with no rows gives an empty list, never null.
         ArrayList themes = new ArrayList(cursor.getCount());

         // Each pass builds one Theme from the current row.
         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            // parent_id is read into a boxed Integer so a NULL stays null: a row with NULL
            // parent_id gives parentId null, not 0.
            Integer parentId;
            if (cursor.isNull(parentIdIndex)) {
               parentId = null;
            } else {
               parentId = cursor.getInt(parentIdIndex);
            }

            // Every string column follows one rule: SQL NULL becomes Java null, and any other
            // value is read with getString.
            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            String swatch;
            if (cursor.isNull(swatchIndex)) {
               swatch = null;
            } else {
               swatch = cursor.getString(swatchIndex);
            }

            // designer_id, app_layout, popularity and position are read as plain ints with no null
            // check.
            int designerId = cursor.getInt(designerIdIndex);
            String appImage;
            if (cursor.isNull(appImageIndex)) {
               appImage = null;
            } else {
               appImage = cursor.getString(appImageIndex);
            }

            String webMultiImage;
            if (cursor.isNull(webMultiImageIndex)) {
               webMultiImage = null;
            } else {
               webMultiImage = cursor.getString(webMultiImageIndex);
            }

            String webSingleImage;
            if (cursor.isNull(webSingleImageIndex)) {
               webSingleImage = null;
            } else {
               webSingleImage = cursor.getString(webSingleImageIndex);
            }

            String backgroundImage;
            if (cursor.isNull(backgroundImageIndex)) {
               backgroundImage = null;
            } else {
               backgroundImage = cursor.getString(backgroundImageIndex);
            }

            int appLayout = cursor.getInt(appLayoutIndex);
            // font_package is nullable like the image columns above it.
            String fontPackage;
            if (cursor.isNull(fontPackageIndex)) {
               fontPackage = null;
            } else {
               fontPackage = cursor.getString(fontPackageIndex);
            }

            // app_date_show is stored as an integer flag. Any non-zero value is true, so 1 or 2
            // give true and 0 gives false.
            boolean appDateShow;
            if (cursor.getInt(appDateShowIndex) != 0) {
               appDateShow = true;
            } else {
               appDateShow = false;
            }

            String appDateShape;
            if (cursor.isNull(appDateShapeIndex)) {
               appDateShape = null;
            } else {
               appDateShape = cursor.getString(appDateShapeIndex);
            }

            // The five numbered color columns and the named color columns after them are all
            // nullable strings read the same way.
            String color1Exact;
            if (cursor.isNull(color1ExactIndex)) {
               color1Exact = null;
            } else {
               color1Exact = cursor.getString(color1ExactIndex);
            }

            String color2Dark;
            if (cursor.isNull(color2DarkIndex)) {
               color2Dark = null;
            } else {
               color2Dark = cursor.getString(color2DarkIndex);
            }

            String color3Light;
            if (cursor.isNull(color3LightIndex)) {
               color3Light = null;
            } else {
               color3Light = cursor.getString(color3LightIndex);
            }

            String color4Accent;
            if (cursor.isNull(color4AccentIndex)) {
               color4Accent = null;
            } else {
               color4Accent = cursor.getString(color4AccentIndex);
            }

            String color5Shapes;
            if (cursor.isNull(color5ShapesIndex)) {
               color5Shapes = null;
            } else {
               color5Shapes = cursor.getString(color5ShapesIndex);
            }

            String colorAppNav;
            if (cursor.isNull(colorAppNavIndex)) {
               colorAppNav = null;
            } else {
               colorAppNav = cursor.getString(colorAppNavIndex);
            }

            String colorAppTextTitle;
            if (cursor.isNull(colorAppTextTitleIndex)) {
               colorAppTextTitle = null;
            } else {
               colorAppTextTitle = cursor.getString(colorAppTextTitleIndex);
            }

            String colorBand;
            if (cursor.isNull(colorBandIndex)) {
               colorBand = null;
            } else {
               colorBand = cursor.getString(colorBandIndex);
            }

            String colorInterior;
            if (cursor.isNull(colorInteriorIndex)) {
               colorInterior = null;
            } else {
               colorInterior = cursor.getString(colorInteriorIndex);
            }

            String colorOverlay;
            if (cursor.isNull(colorOverlayIndex)) {
               colorOverlay = null;
            } else {
               colorOverlay = cursor.getString(colorOverlayIndex);
            }

            String colorTextBody;
            if (cursor.isNull(colorTextBodyIndex)) {
               colorTextBody = null;
            } else {
               colorTextBody = cursor.getString(colorTextBodyIndex);
            }

            String colorTextOnBand;
            if (cursor.isNull(colorTextOnBandIndex)) {
               colorTextOnBand = null;
            } else {
               colorTextOnBand = cursor.getString(colorTextOnBandIndex);
            }

            int popularity = cursor.getInt(popularityIndex);
            // main_event_type is nullable like parent_id, so NULL stays null.
            Integer mainEventType;
            if (cursor.isNull(mainEventTypeIndex)) {
               mainEventType = null;
            } else {
               mainEventType = cursor.getInt(mainEventTypeIndex);
            }

            int position = cursor.getInt(positionIndex);
            // style_group_only uses the same non-zero test as app_date_show.
            boolean styleGroupOnly;
            if (cursor.getInt(styleGroupOnlyIndex) != 0) {
               styleGroupOnly = true;
            } else {
               styleGroupOnly = false;
            }

            // The 29 arguments must stay in this order. Swapping two neighbours of the same type,
            // such as two color strings, would still compile but would store the values in the
            // wrong Theme fields.
            themes.add(new Theme(id, parentId, name, swatch, designerId, appImage, webMultiImage, webSingleImage, backgroundImage, appLayout, fontPackage, appDateShow, appDateShape, color1Exact, color2Dark, color3Light, color4Accent, color5Shapes, colorAppNav, colorAppTextTitle, colorBand, colorInterior, colorOverlay, colorTextBody, colorTextOnBand, popularity, mainEventType, position, styleGroupOnly));
         }

         // The list is assigned inside try and returned after finally, so the cursor is already
         // closed when the caller gets it.
         result = themes;
      } finally {
         // Closing in finally frees the cursor even when a column lookup or read throws.
         cursor.close();
      }

      return result;
   }

   @Override
   public final void finalize() {
      // Returns the query to Room's pool once the garbage collector finalizes this Callable, after
      // which no caller can run call again.
      this.query.release();
   }
}
