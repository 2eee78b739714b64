package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.Widgets;

/**
 * Writes one Widgets row. A row with the same key is replaced.
 */
public final class WidgetInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // There are twenty columns in this order, and bind index N fills the Nth column. The
        // entity id goes to widget_id at 1 and eventId to event_id at 20.
        return "INSERT OR REPLACE INTO `Widgets` (`widget_id`,`section`,`type`,`tid`,`fa_icon`,`icon_caption`,`title`,`listed_as`,`link_default`,`link_instance`,`title2`,`text`,`link`,`link_name`,`url`,`notes`,`rgb`,`w`,`parent_id`,`event_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Widgets entity2 = (Widgets) entity;
        // id, tid and position are bound without a null check. All other fields may be stored as
        // NULL.
        statement.bindLong(1, entity2.id);
        if (entity2.section == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity2.section);
        }
        if (entity2.type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity2.type);
        }
        statement.bindLong(4, entity2.tid);
        if (entity2.icon == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity2.icon);
        }
        if (entity2.iconCaption == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity2.iconCaption);
        }
        if (entity2.title == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity2.title);
        }
        if (entity2.listedAs == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity2.listedAs);
        }
        if (entity2.linkDefault == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity2.linkDefault);
        }
        if (entity2.linkInstance == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity2.linkInstance);
        }
        if (entity2.title2 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity2.title2);
        }
        if (entity2.text == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity2.text);
        }
        if (entity2.link == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity2.link);
        }
        if (entity2.linkName == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity2.linkName);
        }
        if (entity2.url == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity2.url);
        }
        if (entity2.notes == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity2.notes);
        }
        if (entity2.rgb == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity2.rgb);
        }
        // The position field fills column w at index 18, not a column named position.
        statement.bindLong(18, entity2.position);
        // parentId and eventId are nullable. A null one stores NULL in parent_id or event_id.
        if (entity2.parentId == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, entity2.parentId.intValue());
        }
        if (entity2.eventId == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, entity2.eventId.intValue());
        }
    }

    protected WidgetInsertionAdapter() {
        super(null);
    }
}
