/*
 * Binds a Story into an UPDATE OR ABORT that rewrites all seven columns of the row with the
 * matching id, for StoryDaoImpl.updateStory through handle(). Every column is overwritten, so null
 * text fields in the entity clear the stored values. If no row has that id nothing changes; a
 * constraint violation aborts the statement and throws.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.Story;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    protected StoryUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 7 are the SET values in column order and 8 is the WHERE id.
        return "UPDATE OR ABORT `stories` SET `id` = ?,`event_id` = ?,`position` = ?,`title` = ?,`text` = ?,`url` = ?,`thumbnail` = ? WHERE `id` = ?";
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
        // As in the insert adapters, a null getter binds SQL NULL, so text columns are written
        // even when empty of data.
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
        // The eighth placeholder is the where id, bound from the same entity.getId() as the first, so
        // this statement never moves a row to a new id.
        _argIndex = 8;
        statement.bindLong(_argIndex, entity.getId());
    }
}
