package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.CoAdmin;

/**
 * Binds one CoAdmin per row. Positions 1 to 8 follow the column order in b(), so changing one side
 * means changing the other.
 */
public final class CoAdminInsertAdapter extends androidx.room.f_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `co_admins` (`id`,`first_name`,`last_name`,`email`,`role`,`status`,`role_id`,`invite_id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(r1.f_2 statement, Object entity) {
        CoAdmin coAdmin = (CoAdmin) entity;
        // id (1) and roleId (7) are primitive ints and are always bound. The nullable fields below
        // go in as SQL NULL when null.
        statement.H(1, coAdmin.id);
        String str = coAdmin.firstName;
        if (str == null) {
            statement.e0(2);
        } else {
            statement.l(2, str);
        }
        str = coAdmin.lastName;
        if (str == null) {
            statement.e0(3);
        } else {
            statement.l(3, str);
        }
        str = coAdmin.email;
        if (str == null) {
            statement.e0(4);
        } else {
            statement.l(4, str);
        }
        str = coAdmin.role;
        if (str == null) {
            statement.e0(5);
        } else {
            statement.l(5, str);
        }
        str = coAdmin.status;
        if (str == null) {
            statement.e0(6);
        } else {
            statement.l(6, str);
        }
        statement.H(7, coAdmin.roleId);
        Integer num = coAdmin.inviteId;
        if (num == null) {
            statement.e0(8);
        } else {
            statement.H(8, num.intValue());
        }
    }

    protected CoAdminInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
