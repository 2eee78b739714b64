/*
 * Writes EventToast objects into the toasts table. It supplies an insert statement with seven
 * placeholders and a bind method that fills them in column order, using SQL NULL for the nullable
 * fields.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.EventToast;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ToastInsertAdapter extends EntityInsertionAdapter {

    public ToastInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites any existing row with the same id instead of failing on the
        // conflict.
        return "INSERT OR REPLACE INTO `toasts` (`id`,`event_id`,`text`,`time`,`guest_id`,`guest_name`,`guest_pic`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        EventToast entity = (EventToast) item;
        // SQLite placeholders start at 1, and the index moves forward once per column in the same
        // order as the query's column list.
        int index = 1;
        statement.bindLong(index++, (long) entity.getId());
        statement.bindLong(index++, (long) entity.getEventId());

        String text = entity.getText();
        if (text == null) {
            statement.bindNull(index++);
        } else {
            statement.bindString(index++, text);
        }

        statement.bindLong(index++, entity.getTime());

        Integer guestId = entity.getGuestId();
        if (guestId == null) {
            statement.bindNull(index++);
        } else {
            // The boxed guest id is unwrapped only after the null check, which avoids a
            // NullPointerException.
            statement.bindLong(index++, (long) guestId.intValue());
        }

        String guestName = entity.getGuestName();
        if (guestName == null) {
            statement.bindNull(index++);
        } else {
            statement.bindString(index++, guestName);
        }

        String guestPic = entity.getGuestPic();
        if (guestPic == null) {
            // This is the seventh and last placeholder, so the index is not advanced.
            statement.bindNull(index);
        } else {
            statement.bindString(index, guestPic);
        }
    }
}
