package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.Story;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Rewrites every column of the row whose id matches the story's id; an unknown id changes nothing,
 * and a constraint violation aborts with an exception.
 */
public final class StoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    protected StoryUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `stories` SET `id` = ?,`event_id` = ?,`position` = ?,`title` = ?,`text` = ?,`url` = ?,`thumbnail` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final Story entity = (Story) o;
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
        // The eighth placeholder is the where id, bound from the same entity.id as the first, so
        // this statement never moves a row to a new id.
        _argIndex = 8;
        statement.bindLong(_argIndex, entity.id);
    }
}
