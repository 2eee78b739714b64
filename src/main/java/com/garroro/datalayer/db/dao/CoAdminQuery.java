/*
 * Runs the co_admins select handed in by CoAdminDaoImpl.getCoAdmins and maps every row to a
 * CoAdmin. Room's LiveData calls call() again each time the table is invalidated, reusing the same
 * RoomSQLiteQuery. The statement is therefore released only in finalize(), when the garbage
 * collector reclaims this object. The dao field is used only to reach its database.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import app.model.CoAdmin;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CoAdminQuery implements Callable {
    public final CoAdminDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CoAdminQuery(CoAdminDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Returns the acquired query to Room; call() never releases it, so the query stays usable
        // across repeated runs.
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
        ArrayList list;
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int roleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role_id");
            int inviteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invite_id");
            // Sized to the row count; with no rows the result is an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Nullable columns check isNull first so that SQL NULL becomes Java null; id and
                // role_id are read straight with getInt.
                String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String role = cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex);
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                int roleId = cursor.getInt(roleIdIndex);
                Integer inviteId = cursor.isNull(inviteIdIndex) ? null : Integer.valueOf(cursor.getInt(inviteIdIndex));
                list.add(new CoAdmin(id, firstName, lastName, email, role, status, roleId, inviteId));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
