/*
 * Writes a User's current values over the existing users row with the same id. bind() fills the
 * nineteen SET placeholders in the same order and with the same null and boolean rules as
 * UserInsertAdapter, then binds the id once more for the WHERE clause. Room's update adapter runs
 * the statement for each entity it is handed.
 */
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
        // Parameter 1 sets id to the same value it is matched on in parameter 20, so the key of a
        // matched row does not change.
        statement.bindLong(1, (long) user.getId());
        // Absent strings are bound as SQL NULL, so an update clears such a column instead of
        // keeping its old value.
        if (user.getFirstName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, user.getFirstName());
        }
        if (user.getLastName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, user.getLastName());
        }
        if (user.getEmail() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, user.getEmail());
        }
        statement.bindLong(5, (long) user.getRoleId());
        if (user.getLang() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, user.getLang());
        }
        if (user.getTimezone() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, user.getTimezone());
        }
        if (user.getAccountStatus() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, user.getAccountStatus());
        }
        if (user.getMembership() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, user.getMembership());
        }
        if (user.getPermissions() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, user.getPermissions());
        }
        // true becomes 1 and false becomes 0, as in the insert adapter.
        statement.bindLong(11, user.getNotifyEnabled() ? 1 : 0);
        if (user.getNotifyDeliver() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, user.getNotifyDeliver());
        }
        statement.bindLong(13, user.getNotifyEmailAssistant() ? 1 : 0);
        statement.bindLong(14, user.getNotifyEmailDigest() ? 1 : 0);
        statement.bindLong(15, user.getCreateTime());
        statement.bindLong(16, user.getMTime());
        statement.bindLong(17, user.getLastLogin());
        if (user.getAdminType() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, user.getAdminType());
        }
        statement.bindLong(19, user.getCurrentAdmin() ? 1 : 0);
        // WHERE `id` = ?
        statement.bindLong(20, (long) user.getId());
    }

    @Override
    public final String createQuery() {
        // Only a row whose id equals parameter 20 is changed. If none matches, the statement
        // changes zero rows without an error.
        return "UPDATE OR ABORT `users` SET `id` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`role_id` = ?,`lang` = ?,`timezone` = ?,`account_status` = ?,`membership` = ?,`permissions` = ?,`notify_enabled` = ?,`notify_deliver` = ?,`notify_email_assistant` = ?,`notify_email_digest` = ?,`create_time` = ?,`m_time` = ?,`last_login` = ?,`admin_type` = ?,`current_admin` = ? WHERE `id` = ?";
    }
}
