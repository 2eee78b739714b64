package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.RSVPWidgetFlag;

/**
 * Binds one RSVPWidgetFlag into an INSERT OR REPLACE on `rsvp_widget_flags`. nullif turns an id of
 * 0 into NULL, so SQLite assigns the next key.
 */
public final class RsvpWidgetFlagInsertAdapter extends EntityInsertionAdapter<RSVPWidgetFlag> {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `rsvp_widget_flags` (`rsvp_widget_flag_id`,`name`,`widget_id`,`guest_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, RSVPWidgetFlag entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getWidgetId());
        statement.bindLong(4, entity.getGuestId());
    }

    protected RsvpWidgetFlagInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
