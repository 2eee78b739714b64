/*
 * Binds a Story into INSERT OR REPLACE for StoryDaoImpl.insertStory via InsertStoryCallable. When
 * the id already exists SQLite deletes the old row and inserts the new one, so every column takes
 * the entity's values and null text fields become NULL.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.model.Story;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoryUpsertAdapter extends EntityInsertionAdapter {
    protected StoryUpsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Same column list as StoryInsertAdapter with only the conflict clause differing, so bind
        // keeps the same order, id at 1 through thumbnail at 7.
        return "INSERT OR REPLACE INTO `stories` (`id`,`event_id`,`position`,`title`,`text`,`url`,`thumbnail`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final Story entity = (Story) o;
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.getId());
        _argIndex = 2;
        statement.bindLong(_argIndex, entity.getEventId());
        _argIndex = 3;
        statement.bindLong(_argIndex, entity.getPosition());
        _argIndex = 4;
        if (entity.getTitle() == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.getTitle());
        }
        _argIndex = 5;
        if (entity.getText() == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.getText());
        }
        _argIndex = 6;
        if (entity.getUrl() == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.getUrl());
        }
        _argIndex = 7;
        if (entity.getThumbnail() == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.getThumbnail());
        }
    }
}
