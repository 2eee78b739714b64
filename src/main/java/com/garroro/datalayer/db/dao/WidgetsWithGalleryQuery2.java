/*
 * Loads widget rows together with the gallery items that belong to each widget, returning one
 * WidgetsWithGallery per row. It makes two passes over the same cursor: first it gathers each
 * distinct widget id into a map of empty lists and hands the map to the DAO, then it builds each
 * widget and pairs it with the list found under its id. The widget query and the DAO call both
 * happen inside one transaction, so they see the same database state.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.Widgets;
import com.garroro.datalayer.db.dto.WidgetsGalleryItems;
import com.garroro.datalayer.db.dto.WidgetsWithGallery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;

public final class WidgetsWithGalleryQuery2
implements Callable<List<WidgetsWithGallery>> {
    public final TravelDaoImpl dao;
    /**
     * Held across calls and released only when this callable is finalized.
     */
    public final RoomSQLiteQuery statement;

    public WidgetsWithGalleryQuery2(TravelDaoImpl widgetDao, RoomSQLiteQuery statement) {
        this.dao = widgetDao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<WidgetsWithGallery> call() {
        RoomDatabase roomDatabase = this.dao.database;
        // The transaction spans the widget query and attachGalleryItems, so rows written between
        // the two reads cannot leave widgets and gallery items out of step.
        roomDatabase.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(roomDatabase, this.statement, true, null);
            try {
                int widgetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "widget_id");
                int sectionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "section");
                int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int tidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tid");
                int faIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fa_icon");
                int iconCaptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "icon_caption");
                int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int listedAsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "listed_as");
                int linkDefaultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "link_default");
                int linkInstanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "link_instance");
                int title2Column = CursorUtil.getColumnIndexOrThrow(cursor, "title2");
                int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                int linkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                int linkNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "link_name");
                int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                int rgbColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rgb");
                int wColumn = CursorUtil.getColumnIndexOrThrow(cursor, "w");
                int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                // First pass collects the widget ids so their gallery items can be loaded together.
                LongSparseArray<ArrayList<WidgetsGalleryItems>> galleryItemsByWidget = new LongSparseArray<ArrayList<WidgetsGalleryItems>>();
                // Duplicate widget ids are skipped, so each id gets exactly one list; with rows
                // whose widget_id is 5, 5 and 9, the map ends with two keys, 5 and 9.
                while (cursor.moveToNext()) {
                    long widgetKey = cursor.getLong(widgetIdColumn);
                    ArrayList<WidgetsGalleryItems> items = galleryItemsByWidget.get(widgetKey, null);
                    if (items != null) continue;
                    galleryItemsByWidget.put(widgetKey, new ArrayList<WidgetsGalleryItems>());
                }
                // Rewinds to before the first row; without it the second loop would start past the
                // end and return an empty list.
                cursor.moveToPosition(-1);
                // The map is passed with its keys set and its lists empty; the rows below read
                // back whatever lists the map holds afterwards.
                this.dao.attachGalleryItems(galleryItemsByWidget);
                // One result per cursor row, not per distinct id, so in the 5, 5, 9 example three
                // entries are built and the two id-5 entries share the same list object.
                ArrayList<WidgetsWithGallery> result = new ArrayList<WidgetsWithGallery>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int widgetId = cursor.getInt(widgetIdColumn);
                    String section = cursor.isNull(sectionColumn) ? null : cursor.getString(sectionColumn);
                    String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                    int tid = cursor.getInt(tidColumn);
                    String faIcon = cursor.isNull(faIconColumn) ? null : cursor.getString(faIconColumn);
                    String iconCaption = cursor.isNull(iconCaptionColumn) ? null : cursor.getString(iconCaptionColumn);
                    String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                    String listedAs = cursor.isNull(listedAsColumn) ? null : cursor.getString(listedAsColumn);
                    String linkDefault = cursor.isNull(linkDefaultColumn) ? null : cursor.getString(linkDefaultColumn);
                    String linkInstance = cursor.isNull(linkInstanceColumn) ? null : cursor.getString(linkInstanceColumn);
                    String title2 = cursor.isNull(title2Column) ? null : cursor.getString(title2Column);
                    String text = cursor.isNull(textColumn) ? null : cursor.getString(textColumn);
                    String link = cursor.isNull(linkColumn) ? null : cursor.getString(linkColumn);
                    String linkName = cursor.isNull(linkNameColumn) ? null : cursor.getString(linkNameColumn);
                    String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                    String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                    String rgb = cursor.isNull(rgbColumn) ? null : cursor.getString(rgbColumn);
                    int w = cursor.getInt(wColumn);
                    // parent_id and event_id are nullable, so NULL stays null rather than being
                    // read as a number.
                    Integer parentId = cursor.isNull(parentIdColumn) ? null : Integer.valueOf(cursor.getInt(parentIdColumn));
                    Integer eventId = cursor.isNull(eventIdColumn) ? null : Integer.valueOf(cursor.getInt(eventIdColumn));
                    Widgets widgets = new Widgets(widgetId, section, type, tid, faIcon, iconCaption, title, listedAs, linkDefault, linkInstance, title2, text, link, linkName, url, notes, rgb, w, parentId, eventId);
                    // Looked up with getLong to match the keys stored in the first pass; an id
                    // with no entry gets a new empty list, so galleryItems is never null.
                    ArrayList<WidgetsGalleryItems> galleryItems = galleryItemsByWidget.get(cursor.getLong(widgetIdColumn), null);
                    if (galleryItems == null) {
                        galleryItems = new ArrayList<WidgetsGalleryItems>();
                    }
                    WidgetsWithGallery widgetsWithGallery = new WidgetsWithGallery();
                    widgetsWithGallery.widgets = widgets;
                    widgetsWithGallery.setGalleryItems(galleryItems);
                    result.add(widgetsWithGallery);
                }
                // Marked successful only after every row is built; an exception before this makes
                // endTransaction roll back.
                roomDatabase.setTransactionSuccessful();
                return result;
            } finally {
                // The cursor closes in the inner finally before the outer one ends the
                // transaction, so it is never left open once the transaction has closed.
                cursor.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
