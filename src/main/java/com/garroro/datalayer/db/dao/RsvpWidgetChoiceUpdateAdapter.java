/*
 * Binds an RSVPWidgetChoice into a Room update that rewrites all seven columns of the
 * rsvp_widget_choices row matching its choice id and guest id.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.RSVPWidgetChoice;

public final class RsvpWidgetChoiceUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its changes; the
        // WHERE clause matches on the id and guest_id pair together.
        return "UPDATE OR ABORT `rsvp_widget_choices` SET `rsvp_widget_choice_id` = ?,`name` = ?,`position` = ?,`widget_id` = ?,`tally` = ?,`chosen` = ?,`guest_id` = ? WHERE `rsvp_widget_choice_id` = ? AND `guest_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        RSVPWidgetChoice entity2 = (RSVPWidgetChoice) entity;
        statement.bindLong(1, entity2.getId());
        if (entity2.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity2.getName());
        }
        statement.bindLong(3, entity2.getPosition());
        statement.bindLong(4, entity2.getWidgetId());
        if (entity2.getTally() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity2.getTally().intValue());
        }
        Boolean chosen = entity2.getChosen();
        // chosen has three states: null binds NULL, true binds 1 and false binds 0.
        Integer num2 = chosen == null ? null : Integer.valueOf(chosen.booleanValue() ? 1 : 0);
        if (num2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, num2.intValue());
        }
        statement.bindLong(7, entity2.getGuestId());
        // The key is bound again for the WHERE clause from the same getters used in the SET list,
        // so the row keeps its key; for choice 5 and guest 12, indexes 1 and 8 get 5 and indexes 7
        // and 9 get 12.
        statement.bindLong(8, entity2.getId());
        statement.bindLong(9, entity2.getGuestId());
    }

    protected RsvpWidgetChoiceUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
