package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.e_2;

import app.model.Story;
import sqlite.SqlStatement;

/**
 * Deletes by id alone; other Story fields are ignored, and an unknown id removes nothing.
 */
public final class StoryDeleteAdapter extends e_2 {
    protected StoryDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `stories` WHERE `id` = ?";
    }

    @Override
    public final void d(final SqlStatement statement, final Object o) {
        final int _argIndex = 1;
        statement.bindLong(_argIndex, ((Story) o).id);
    }
}
