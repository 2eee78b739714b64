/*
 * Runs a bound Room query against the invitation DAO's database and maps each row to a
 * WeddingInvitation, returning them as an ArrayList in cursor order. Column positions are resolved
 * once, rows are read one by one, and the cursor is closed in a finally block, while the statement
 * stays usable for repeated calls until finalize releases it.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.WeddingInvitation;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WeddingListCallable implements Callable {
    public final InvitationDao invitationDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public WeddingListCallable(InvitationDao invitationDao, androidx.room.RoomSQLiteQuery statement) {
        this.invitationDao = invitationDao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // Opened before the try, so a failure here leaves nothing to close; null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(invitationDao.database, statement, false, null);
        ArrayList list;
        try {
            // Each of the 13 lookups throws IllegalArgumentException if the result lacks that
            // column, so a narrower query fails before any row is read.
            int weddingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedding_id");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int weddingCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedding_code");
            int signInEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sign_in_email");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
            int weddingColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedding_color");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int authVIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auth_v");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int isAdminIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_admin");
            int weddingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedding_name");
            int adminIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_id");
            int lastLoginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_login");
            // Sized from getCount; zero rows give an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int weddingId = cursor.getInt(weddingIdIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String weddingCode = cursor.isNull(weddingCodeIndex) ? null : cursor.getString(weddingCodeIndex);
                String signInEmail = cursor.isNull(signInEmailIndex) ? null : cursor.getString(signInEmailIndex);
                // start_date and last_login are read as longs, and wedding_id, wedding_color and
                // user_id as ints, all without isNull checks, so none of them is null in the
                // result.
                long startDate = cursor.getLong(startDateIndex);
                int weddingColor = cursor.getInt(weddingColorIndex);
                int userId = cursor.getInt(userIdIndex);
                String authV = cursor.isNull(authVIndex) ? null : cursor.getString(authVIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                // is_admin is an integer flag: 0 is false, any other value is true.
                boolean isAdmin = cursor.getInt(isAdminIndex) != 0;
                String weddingName = cursor.isNull(weddingNameIndex) ? null : cursor.getString(weddingNameIndex);
                // admin_id is the only boxed number, so a NULL stays null rather than turning into
                // 0.
                Integer adminId = cursor.isNull(adminIdIndex) ? null : Integer.valueOf(cursor.getInt(adminIdIndex));
                long lastLogin = cursor.getLong(lastLoginIndex);
                // The 13 arguments are positional and must follow WeddingInvitation's parameter
                // order; swapping neighbouring Strings would compile but mix fields.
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
