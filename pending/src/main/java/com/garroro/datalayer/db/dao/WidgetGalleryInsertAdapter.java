package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.WidgetsGalleryItems;

public final class WidgetGalleryInsertAdapter extends androidx.room.f_2 {
  protected WidgetGalleryInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // nullif(?, 0) stores an id of 0 as NULL: id 0 gives NULL, id 7 gives 7. A row with a matching
    // key is replaced.
    return "INSERT OR REPLACE INTO `WidgetsGalleryItems` (`widget_item_id`,`url`,`url_t`,`width`,`height`,`media_id`,`widget_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void d(final r1.f_2 statement,
      final Object item) {
    final WidgetsGalleryItems entity = (WidgetsGalleryItems) item;
    statement.H(1, entity.id);
    if (entity.url == null) {
      statement.e0(2);
    } else {
      statement.l(2, entity.url);
    }
    if (entity.urlThumbnail == null) {
      statement.e0(3);
    } else {
      statement.l(3, entity.urlThumbnail);
    }
    if (entity.width == null) {
      statement.e0(4);
    } else {
      statement.H(4, entity.width.intValue());
    }
    if (entity.height == null) {
      statement.e0(5);
    } else {
      statement.H(5, entity.height.intValue());
    }
    if (entity.mediaId == null) {
      statement.e0(6);
    } else {
      statement.H(6, entity.mediaId.intValue());
    }
    // widgetId is always bound. width, height and mediaId may be NULL.
    statement.H(7, entity.widgetId);
  }
}
