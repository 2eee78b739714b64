/*
 * Supplies the delete-by-primary-key statement that DeleteStoryCallable runs through handle();
 * bind puts only the story's id into the single placeholder, so any Story with a matching id
 * deletes that row.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.Story;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    protected StoryDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `stories` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final int _argIndex = 1;
        statement.bindLong(_argIndex, ((Story) o).getId());
    }
}
