/*
 * Gives Room the insert statement and the per-object binding for EventInAccount rows in
 * events_in_account, with createQuery() and bind() kept in the same seven-column order.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.EventInAccount;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventInAccountInsertionAdapter extends EntityInsertionAdapter {
    protected EventInAccountInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites an existing row that clashes on a primary key or unique constraint
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `events_in_account` (`id`,`name`,`url`,`date`,`is_admin`,`guest_id`,`membership`) VALUES (?,?,?,?,?,?,?)";
    }

    // Binds one event row; null strings are bound as SQL NULL.
    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object o) {
        EventInAccount eventInAccount = (EventInAccount) o;
        // Positions 1 to 7 follow the column list in createQuery().
        statement.bindLong(1, eventInAccount.getId());
        String name = eventInAccount.getName();
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String url = eventInAccount.getUrl();
        if (url == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, url);
        }
        String date = eventInAccount.getDate();
        if (date == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, date);
        }
        // SQLite has no boolean type, so is_admin is stored as 1 for true and 0 for false;
        // EventInAccountListQuery reads any nonzero value back as true.
        statement.bindLong(5, eventInAccount.isAdmin() ? 1L : 0L);
        // guest_id is bound with no null check, unlike the string columns around it.
        statement.bindLong(6, eventInAccount.getGuestId());
        String membership = eventInAccount.getMembership();
        if (membership == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, membership);
        }
    }
}
