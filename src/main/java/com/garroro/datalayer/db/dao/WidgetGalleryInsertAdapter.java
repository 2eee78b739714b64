/*
 * Maps each WidgetsGalleryItems object to a row of the WidgetsGalleryItems table for Room's
 * EntityInsertionAdapter. It binds seven values in the column order of createQuery(), and a
 * conflicting row is replaced.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.WidgetsGalleryItems;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WidgetGalleryInsertAdapter extends EntityInsertionAdapter {
  protected WidgetGalleryInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an item with id 0 is written with a NULL
    // widget_item_id; any other id is kept, and a clash on the key replaces that row.
    return "INSERT OR REPLACE INTO `WidgetsGalleryItems` (`widget_item_id`,`url`,`url_t`,`width`,`height`,`media_id`,`widget_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final Object item) {
    final WidgetsGalleryItems entity = (WidgetsGalleryItems) item;
    statement.bindLong(1, entity.getId());
    if (entity.getUrl() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getUrl());
    }
    if (entity.getUrlThumbnail() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUrlThumbnail());
    }
    // width, height and media_id are nullable Integers, unboxed only after the null check;
    // widget_id is always bound as a number.
    if (entity.getWidth() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getWidth().intValue());
    }
    if (entity.getHeight() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getHeight().intValue());
    }
    if (entity.getMediaId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getMediaId().intValue());
    }
    statement.bindLong(7, entity.getWidgetId());
  }
}
