/*
 * Gives Room the insert SQL and the per-entity binding for RSVP widgets, written without their
 * flags or choices.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.RSVPWidgetOnly;

/**
 * Binds one RSVPWidgetOnly into an INSERT OR REPLACE on `rsvp_widgets`, keyed by the widget id
 * and the guest it was loaded for.
 */
public final class RsvpWidgetInsertAdapter extends EntityInsertionAdapter<RSVPWidgetOnly> {
    @Override
    public final String createQuery() {
        // OR REPLACE swaps in the new values when a row conflicts on a unique key, so writing a
        // widget again overwrites the stored row.
        return "INSERT OR REPLACE INTO `rsvp_widgets` (`rsvp_widget_id`,`type`,`type_id`,`title`,`title2`,`text`,`enabled`,`position`,`parent_id`,`guest_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, RSVPWidgetOnly entity) {
        // Bind indices 1 to 10 follow the column order of the insert above.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindLong(3, entity.getTypeId());
        statement.bindString(4, entity.getTitle());
        // title2 and text are the only columns checked for null here; each is stored as NULL when
        // absent.
        if (entity.getTitle2() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getTitle2());
        }
        if (entity.getText() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getText());
        }
        // enabled is stored as 1 or 0.
        statement.bindLong(7, entity.getEnabled() ? 1 : 0);
        statement.bindLong(8, entity.getPosition());
        statement.bindLong(9, entity.getParentId());
        statement.bindLong(10, entity.getGuestId());
    }

    protected RsvpWidgetInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
