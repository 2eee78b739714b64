package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.User;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a User to the UPDATE OR ABORT in createQuery(). A constraint conflict aborts the statement instead
 * of replacing rows.
 */
public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    protected UserUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        User user = (User) o;
        // Positions 1 to 19 mirror the insert adapter's column order. Position 20 feeds the WHERE
        // clause.
        statement.bindLong(1, (long) user.userId);
        if (user.firstName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, user.firstName);
        }
        if (user.lastName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, user.lastName);
        }
        if (user.email == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, user.email);
        }
        statement.bindLong(5, (long) user.roleId);
        if (user.lang == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, user.lang);
        }
        if (user.timezone == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, user.timezone);
        }
        if (user.accountStatus == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, user.accountStatus);
        }
        if (user.membership == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, user.membership);
        }
        if (user.permissions == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, user.permissions);
        }
        statement.bindLong(11, user.notifyEnabled ? 1 : 0);
        if (user.notifyDeliver == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, user.notifyDeliver);
        }
        statement.bindLong(13, user.notifyEmailAssistant ? 1 : 0);
        statement.bindLong(14, user.notifyEmailDigest ? 1 : 0);
        statement.bindLong(15, user.createTime);
        statement.bindLong(16, user.modifyTime);
        statement.bindLong(17, user.lastLogin);
        if (user.adminType == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, user.adminType);
        }
        statement.bindLong(19, user.currentAdmin ? 1 : 0);
        // WHERE `id` = ?
        statement.bindLong(20, (long) user.userId);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `users` SET `id` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`role_id` = ?,`lang` = ?,`timezone` = ?,`account_status` = ?,`membership` = ?,`permissions` = ?,`notify_enabled` = ?,`notify_deliver` = ?,`notify_email_assistant` = ?,`notify_email_digest` = ?,`create_time` = ?,`m_time` = ?,`last_login` = ?,`admin_type` = ?,`current_admin` = ? WHERE `id` = ?";
    }
}
