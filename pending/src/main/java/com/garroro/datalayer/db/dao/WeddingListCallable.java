package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.WeddingInvitation;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WeddingListCallable implements Callable {
    public final InvitationDao invitationDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public WeddingListCallable(InvitationDao invitationDao, androidx.room.RoomSQLiteQuery statement) {
        this.invitationDao = invitationDao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The cursor is obtained outside the try block, so it is closed in finally only once this
        // call has succeeded.
        Cursor cursor = androidx.core.view.y0_2.i(invitationDao.database, statement, false);
        ArrayList list;
        try {
            // Column positions are looked up by name once before the loop, so column order in the
            // query does not matter.
            int weddingIdIndex = com.google.firebase.sessions.s_2.x(cursor, "wedding_id");
            int imageUrlIndex = com.google.firebase.sessions.s_2.x(cursor, "image_url");
            int weddingCodeIndex = com.google.firebase.sessions.s_2.x(cursor, "wedding_code");
            int signInEmailIndex = com.google.firebase.sessions.s_2.x(cursor, "sign_in_email");
            int startDateIndex = com.google.firebase.sessions.s_2.x(cursor, "start_date");
            int weddingColorIndex = com.google.firebase.sessions.s_2.x(cursor, "wedding_color");
            int userIdIndex = com.google.firebase.sessions.s_2.x(cursor, "user_id");
            int authVIndex = com.google.firebase.sessions.s_2.x(cursor, "auth_v");
            int uidIndex = com.google.firebase.sessions.s_2.x(cursor, "uid");
            int isAdminIndex = com.google.firebase.sessions.s_2.x(cursor, "is_admin");
            int weddingNameIndex = com.google.firebase.sessions.s_2.x(cursor, "wedding_name");
            int adminIdIndex = com.google.firebase.sessions.s_2.x(cursor, "admin_id");
            int lastLoginIndex = com.google.firebase.sessions.s_2.x(cursor, "last_login");
            // An empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int weddingId = cursor.getInt(weddingIdIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String weddingCode = cursor.isNull(weddingCodeIndex) ? null : cursor.getString(weddingCodeIndex);
                String signInEmail = cursor.isNull(signInEmailIndex) ? null : cursor.getString(signInEmailIndex);
                // start_date and last_login are read as 64-bit longs, so values beyond the int
                // range are not truncated. Neither column is null-checked.
                long startDate = cursor.getLong(startDateIndex);
                int weddingColor = cursor.getInt(weddingColorIndex);
                int userId = cursor.getInt(userIdIndex);
                String authV = cursor.isNull(authVIndex) ? null : cursor.getString(authVIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                // Any nonzero stored value counts as admin. For example 0 gives false and 1 gives
                // true.
                boolean isAdmin = cursor.getInt(isAdminIndex) != 0;
                String weddingName = cursor.isNull(weddingNameIndex) ? null : cursor.getString(weddingNameIndex);
                // A NULL admin_id stays null instead of becoming 0.
                Integer adminId = cursor.isNull(adminIdIndex) ? null : Integer.valueOf(cursor.getInt(adminIdIndex));
                long lastLogin = cursor.getLong(lastLoginIndex);
                // Arguments are positional and must follow the WeddingInvitation constructor's
                // order. Swapping neighbouring Strings or longs would still compile.
                list.add(new WeddingInvitation(weddingId, imageUrl, weddingCode, signInEmail, startDate, weddingColor, userId, authV, uid, isAdmin, weddingName, adminId, lastLogin));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // Hands the query back to Room's pool once this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
