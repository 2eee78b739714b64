/*
 * Turns CoAdmin objects into co_admins rows for Room's EntityInsertionAdapter. The adapter
 * compiles the SQL from createQuery() and calls bind() for each entity before executing it.
 * CoAdminDaoImpl owns one instance built on its database.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.CoAdmin;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one CoAdmin per row. Positions 1 to 8 follow the column order in createQuery(), so changing one side
 * means changing the other.
 */
public final class CoAdminInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // With OR REPLACE, SQLite deletes an existing row that clashes on a unique or primary key
        // and writes the new one, so re-inserting the same admin updates it instead of throwing.
        return "INSERT OR REPLACE INTO `co_admins` (`id`,`first_name`,`last_name`,`email`,`role`,`status`,`role_id`,`invite_id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        CoAdmin coAdmin = (CoAdmin) entity;
        // id and role_id are primitives and are always bound as numbers. The five text columns and
        // invite_id bind SQL NULL when their getter returns null.
        statement.bindLong(1, coAdmin.getId());
        String str = coAdmin.getFirstName();
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        str = coAdmin.getLastName();
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        str = coAdmin.getEmail();
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        str = coAdmin.getRole();
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }
        str = coAdmin.getStatus();
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str);
        }
        statement.bindLong(7, coAdmin.getRoleId());
        Integer num = coAdmin.getInviteId();
        if (num == null) {
            statement.bindNull(8);
        } else {
            // The Integer is unboxed only after the null check: an inviteId of 12 binds 12, and
            // null binds NULL at position 8.
            statement.bindLong(8, num.intValue());
        }
    }

    protected CoAdminInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
