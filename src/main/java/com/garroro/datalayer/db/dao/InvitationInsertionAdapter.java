/*
 * Maps a WeddingInvitation onto the thirteen columns of an insert into the Invitations table,
 * binding one field per placeholder in the listed column order. Room's EntityInsertionAdapter
 * prepares the query and calls bind for each entity inserted.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.WeddingInvitation;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InvitationInsertionAdapter
extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique key before inserting, so
        // saving an invitation again updates it instead of throwing.
        return "INSERT OR REPLACE INTO `Invitations` (`wedding_id`,`image_url`,`wedding_code`,`sign_in_email`,`start_date`,`wedding_color`,`user_id`,`auth_v`,`uid`,`is_admin`,`wedding_name`,`admin_id`,`last_login`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        WeddingInvitation weddingInvitation = (WeddingInvitation) entity;
        statement.bindLong(1, weddingInvitation.getWeddingId());
        String string = weddingInvitation.getImageUrl();
        // Each nullable string binds SQL NULL when absent, because bindString rejects a null
        // value.
        if (string == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, string);
        }
        String string2 = weddingInvitation.getWeddingCode();
        if (string2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, string2);
        }
        String string3 = weddingInvitation.getSignInEmail();
        if (string3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, string3);
        }
        // start_date, wedding_color, user_id and last_login are widened to long for binding.
        statement.bindLong(5, weddingInvitation.getStartDate());
        statement.bindLong(6, weddingInvitation.getWeddingColor());
        statement.bindLong(7, weddingInvitation.getUserId());
        String string4 = weddingInvitation.getAuthV();
        if (string4 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, string4);
        }
        String string5 = weddingInvitation.getUid();
        if (string5 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, string5);
        }
        // The flag is stored as 1 for an admin and 0 otherwise, the usual SQLite encoding of a
        // boolean.
        statement.bindLong(10, (long) (weddingInvitation.isAdmin() ? 1 : 0));
        String string6 = weddingInvitation.getWeddingName();
        if (string6 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, string6);
        }
        Integer adminId = weddingInvitation.getAdminId();
        // admin_id is the one numeric field checked for null; a null Integer becomes SQL NULL
        // rather than 0.
        if (adminId == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, adminId.intValue());
        }
        statement.bindLong(13, weddingInvitation.getLastLogin());
    }

    protected InvitationInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
