/*
 * Binds a KeyGroup to Room's key_groups insert statement, one value per placeholder in column
 * order. With INSERT OR REPLACE, a row whose key conflicts overwrites the stored one instead of
 * failing.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.KeyGroup;

public final class KeyGroupInsertAdapter extends EntityInsertionAdapter {
    protected KeyGroupInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `key_groups` (`id`,`event_id`,`position`,`title`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        KeyGroup keyGroup = (KeyGroup) obj;
        statement.bindLong(1, keyGroup.getId());
        statement.bindLong(2, keyGroup.getEventId());
        statement.bindLong(3, keyGroup.getPosition());
        String title = keyGroup.getTitle();
        // Title is the only nullable column here, so a null title binds SQL NULL instead of going
        // through bindString.
        if (title == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, title);
        }
    }
}
