/*
 * Writes Broadcast objects as new rows of the broadcasts table through Room's insertion adapter,
 * which prepares the query once and calls bind for each entity it inserts.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import app.model.Broadcast;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BroadcastInsertionAdapter extends EntityInsertionAdapter<Broadcast> {
    @Override
    public final String createQuery() {
        // OR ABORT makes an insert that breaks a table constraint fail with an exception instead
        // of replacing the existing row.
        return "INSERT OR ABORT INTO `broadcasts` (`id`,`body`,`section`,`create_time`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Broadcast value) {
        stmt.bindLong(1, value.getId());
        if (value.getBody() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getBody());
        }

        if (value.getSection() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getSection());
        }

        stmt.bindLong(4, value.getCreateTime());
    }

    protected BroadcastInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
