package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.User;

/**
 * Binds a User to the UPDATE OR ABORT in b(). A constraint conflict aborts the statement instead
 * of replacing rows.
 */
public final class UserUpdateAdapter extends androidx.room.e_2 {
    protected UserUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void d(r1.f_2 statement, Object o) {
        User user = (User) o;
        // Positions 1 to 19 mirror the insert adapter's column order. Position 20 feeds the WHERE
        // clause.
        statement.H(1, (long) user.userId);
        if (user.firstName == null) {
            statement.e0(2);
        } else {
            statement.l(2, user.firstName);
        }
        if (user.lastName == null) {
            statement.e0(3);
        } else {
            statement.l(3, user.lastName);
        }
        if (user.email == null) {
            statement.e0(4);
        } else {
            statement.l(4, user.email);
        }
        statement.H(5, (long) user.roleId);
        if (user.lang == null) {
            statement.e0(6);
        } else {
            statement.l(6, user.lang);
        }
        if (user.timezone == null) {
            statement.e0(7);
        } else {
            statement.l(7, user.timezone);
        }
        if (user.accountStatus == null) {
            statement.e0(8);
        } else {
            statement.l(8, user.accountStatus);
        }
        if (user.membership == null) {
            statement.e0(9);
        } else {
            statement.l(9, user.membership);
        }
        if (user.permissions == null) {
            statement.e0(10);
        } else {
            statement.l(10, user.permissions);
        }
        statement.H(11, user.notifyEnabled ? 1 : 0);
        if (user.notifyDeliver == null) {
            statement.e0(12);
        } else {
            statement.l(12, user.notifyDeliver);
        }
        statement.H(13, user.notifyEmailAssistant ? 1 : 0);
        statement.H(14, user.notifyEmailDigest ? 1 : 0);
        statement.H(15, user.createTime);
        statement.H(16, user.modifyTime);
        statement.H(17, user.lastLogin);
        if (user.adminType == null) {
            statement.e0(18);
        } else {
            statement.l(18, user.adminType);
        }
        statement.H(19, user.currentAdmin ? 1 : 0);
        // WHERE `id` = ?
        statement.H(20, (long) user.userId);
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `users` SET `id` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`role_id` = ?,`lang` = ?,`timezone` = ?,`account_status` = ?,`membership` = ?,`permissions` = ?,`notify_enabled` = ?,`notify_deliver` = ?,`notify_email_assistant` = ?,`notify_email_digest` = ?,`create_time` = ?,`m_time` = ?,`last_login` = ?,`admin_type` = ?,`current_admin` = ? WHERE `id` = ?";
    }
}
