/*
 * Binds a Story's seven fields into an INSERT OR ABORT statement that InsertStoriesCallable uses
 * for list inserts. A row whose id clashes with an existing one raises a constraint error instead
 * of replacing it, which fails the whole list insert.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.model.Story;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoryInsertAdapter extends EntityInsertionAdapter {
    protected StoryInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT undoes only the failing statement and throws; the surrounding transaction is
        // what discards the earlier rows of the same list.
        return "INSERT OR ABORT INTO `stories` (`id`,`event_id`,`position`,`title`,`text`,`url`,`thumbnail`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final Story entity = (Story) o;
        // Bind indexes must stay in step with the column list in createQuery(): id first, thumbnail seventh.
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.getId());
        _argIndex = 2;
        statement.bindLong(_argIndex, entity.getEventId());
        _argIndex = 3;
        statement.bindLong(_argIndex, entity.getPosition());
        _argIndex = 4;
        // The four text columns take SQL NULL when their getter returns null; the three integer
        // columns are bound unconditionally.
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
