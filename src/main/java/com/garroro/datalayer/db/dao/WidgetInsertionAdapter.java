/*
 * Binds a Widgets object to the 20 parameters of an insert-or-replace into Widgets, in the order
 * the SQL names the columns. Each text field and the two boxed ids are checked for null so that a
 * missing value is stored as SQL NULL. The widget id, tid and position are primitives and are
 * bound directly. A change to the column list must be made in both the query text and the bind
 * indexes.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.Widgets;

public final class WidgetInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE means inserting a widget_id that already exists deletes the old row and
        // writes this one instead of failing on the conflict.
        return "INSERT OR REPLACE INTO `Widgets` (`widget_id`,`section`,`type`,`tid`,`fa_icon`,`icon_caption`,`title`,`listed_as`,`link_default`,`link_instance`,`title2`,`text`,`link`,`link_name`,`url`,`notes`,`rgb`,`w`,`parent_id`,`event_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Widgets entity2 = (Widgets) entity;
        // Unlike the gallery item insert, there is no nullif here, so an id of 0 is stored as 0.
        statement.bindLong(1, entity2.getId());
        if (entity2.getSection() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity2.getSection());
        }
        if (entity2.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity2.getType());
        }
        statement.bindLong(4, entity2.getTid());
        // getIcon fills fa_icon; getter and column names differ in places, so the bind index, not
        // the name, is what ties a value to its column.
        if (entity2.getIcon() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity2.getIcon());
        }
        if (entity2.getIconCaption() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity2.getIconCaption());
        }
        if (entity2.getTitle() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity2.getTitle());
        }
        if (entity2.getListedAs() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity2.getListedAs());
        }
        if (entity2.getLinkDefault() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity2.getLinkDefault());
        }
        if (entity2.getLinkInstance() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity2.getLinkInstance());
        }
        if (entity2.getTitle2() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity2.getTitle2());
        }
        if (entity2.getText() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity2.getText());
        }
        if (entity2.getLink() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity2.getLink());
        }
        if (entity2.getLinkName() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity2.getLinkName());
        }
        if (entity2.getUrl() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity2.getUrl());
        }
        if (entity2.getNotes() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity2.getNotes());
        }
        if (entity2.getRgb() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity2.getRgb());
        }
        // getPosition is written to the column named w at index 18.
        statement.bindLong(18, entity2.getPosition());
        // parent_id and event_id are boxed: null binds NULL, and otherwise the intValue is bound
        // as a long.
        if (entity2.getParentId() == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, entity2.getParentId().intValue());
        }
        if (entity2.getEventId() == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, entity2.getEventId().intValue());
        }
    }

    protected WidgetInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
