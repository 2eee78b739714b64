/*
 * Deletes a KeyPerson from key_people by matching its id; KeyDaoImpl uses it through
 * DeletePersonCallable.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.KeyPerson;

public final class KeyPersonDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    protected KeyPersonDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `key_people` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Only the id is bound, so no other field of the KeyPerson affects which row is removed.
        statement.bindLong(1, ((KeyPerson) obj).getId());
    }
}
