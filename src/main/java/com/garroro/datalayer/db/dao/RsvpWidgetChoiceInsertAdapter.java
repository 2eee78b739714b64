/*
 * Gives Room the insert SQL and the per-entity binding for RSVP widget choices, so one compiled
 * statement can write a whole list.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.RSVPWidgetChoice;

/**
 * Binds one RSVPWidgetChoice into an INSERT OR REPLACE on `rsvp_widget_choices`; chosen goes in as
 * 1, 0 or NULL.
 */
public final class RsvpWidgetChoiceInsertAdapter extends EntityInsertionAdapter<RSVPWidgetChoice> {
    @Override
    public final String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key and inserts the new values in
        // its place.
        return "INSERT OR REPLACE INTO `rsvp_widget_choices` (`rsvp_widget_choice_id`,`name`,`position`,`widget_id`,`tally`,`chosen`,`guest_id`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, RSVPWidgetChoice entity) {
        // Indices 1 to 7 follow the column list of the insert, so reordering either side means
        // changing both.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getPosition());
        statement.bindLong(4, entity.getWidgetId());
        // tally is nullable, so a choice without a tally is stored as NULL.
        if (entity.getTally() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getTally());
        }
        if (entity.getChosen() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getChosen() ? 1 : 0);
        }
        statement.bindLong(7, entity.getGuestId());
    }

    protected RsvpWidgetChoiceInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
