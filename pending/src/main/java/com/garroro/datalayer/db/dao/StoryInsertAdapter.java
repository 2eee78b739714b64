package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.model.Story;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Same columns and binding as StoryUpsertAdapter, but OR ABORT makes a row that breaks a
 * constraint throw and undo that statement's changes instead of replacing the existing row.
 */
public final class StoryInsertAdapter extends EntityInsertionAdapter {
    protected StoryInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `stories` (`id`,`event_id`,`position`,`title`,`text`,`url`,`thumbnail`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final Story entity = (Story) o;
        // Bind indexes must stay in step with the column list in createQuery(): id first, thumbnail seventh.
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.id);
        _argIndex = 2;
        statement.bindLong(_argIndex, entity.eventId);
        _argIndex = 3;
        statement.bindLong(_argIndex, entity.position);
        _argIndex = 4;
        if (entity.title == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.title);
        }
        _argIndex = 5;
        if (entity.text == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.text);
        }
        _argIndex = 6;
        if (entity.url == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.url);
        }
        _argIndex = 7;
        if (entity.thumbnail == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.thumbnail);
        }
    }
}
