/*
 * Loads at most one user: it runs a bound Room query, reads only the first row if there is one,
 * and returns null when the result is empty. Column indices are resolved by name up front, then
 * each field of the row is read, with nullable text checked by isNull and flags decoded from
 * integers, before everything is passed to the User constructor. The cursor is closed on every
 * path, and the bound query is released only when this object is finalized.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.User;
import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

public final class UserCallable implements Callable<User> {

    public final RoomSQLiteQuery _statement;
    public final UserDaoHolder database;

    public UserCallable(UserDaoHolder database, RoomSQLiteQuery _statement) {
        this.database = database;
        this._statement = _statement;
    }

    @Override
    public User call() throws Exception {

        // database is the field of the UserDaoHolder given to the constructor, and is the Room
        // database the query runs against.
        Cursor c = DBUtil.query(database.database, _statement, false, null);

        try {

            // All nineteen lookups happen before moveToFirst, so a missing column throws even when
            // the query returns no rows.
            int idOffset = CursorUtil.getColumnIndexOrThrow(c, "id");
            int firstNameOffset = CursorUtil.getColumnIndexOrThrow(c, "first_name");
            int lastNameOffset = CursorUtil.getColumnIndexOrThrow(c, "last_name");
            int emailOffset = CursorUtil.getColumnIndexOrThrow(c, "email");
            int roleIdOffset = CursorUtil.getColumnIndexOrThrow(c, "role_id");
            int langOffset = CursorUtil.getColumnIndexOrThrow(c, "lang");
            int timezoneOffset = CursorUtil.getColumnIndexOrThrow(c, "timezone");
            int accountStatusOffset = CursorUtil.getColumnIndexOrThrow(c, "account_status");
            int membershipOffset = CursorUtil.getColumnIndexOrThrow(c, "membership");
            int permissionsOffset = CursorUtil.getColumnIndexOrThrow(c, "permissions");
            int notifyEnabledOffset = CursorUtil.getColumnIndexOrThrow(c, "notify_enabled");
            int notifyDeliverOffset = CursorUtil.getColumnIndexOrThrow(c, "notify_deliver");
            int notifyEmailAssistantOffset = CursorUtil.getColumnIndexOrThrow(c, "notify_email_assistant");
            int notifyEmailDigestOffset = CursorUtil.getColumnIndexOrThrow(c, "notify_email_digest");
            int createTimeOffset = CursorUtil.getColumnIndexOrThrow(c, "create_time");
            int mTimeOffset = CursorUtil.getColumnIndexOrThrow(c, "m_time");
            int lastLoginOffset = CursorUtil.getColumnIndexOrThrow(c, "last_login");
            int adminTypeOffset = CursorUtil.getColumnIndexOrThrow(c, "admin_type");
            int currentAdminOffset = CursorUtil.getColumnIndexOrThrow(c, "current_admin");


            final User _result;
            // Only the first row is used; if the query matches several users the rest are ignored,
            // and an empty result skips straight to null.
            if (c.moveToFirst()) {
                final int _tmpId = c.getInt(idOffset);
                final String _tmpFirstName;
                if (c.isNull(firstNameOffset)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = c.getString(firstNameOffset);
                }
                final String _tmpLastName;
                if (c.isNull(lastNameOffset)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = c.getString(lastNameOffset);
                }
                final String _tmpEmail;
                if (c.isNull(emailOffset)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = c.getString(emailOffset);
                }
                // role_id is read as a plain int with no null check.
                final int _tmpRoleId = c.getInt(roleIdOffset);
                final String _tmpLang;
                if (c.isNull(langOffset)) {
                    _tmpLang = null;
                } else {
                    _tmpLang = c.getString(langOffset);
                }
                final String _tmpTimeZone;
                if (c.isNull(timezoneOffset)) {
                    _tmpTimeZone = null;
                } else {
                    _tmpTimeZone = c.getString(timezoneOffset);
                }
                final String _tmpAccountStatus;
                if (c.isNull(accountStatusOffset)) {
                    _tmpAccountStatus = null;
                } else {
                    _tmpAccountStatus = c.getString(accountStatusOffset);
                }
                final String _tmpMembership;
                if (c.isNull(membershipOffset)) {
                    _tmpMembership = null;
                } else {
                    _tmpMembership = c.getString(membershipOffset);
                }
                final String _tmpPermissions;
                if (c.isNull(permissionsOffset)) {
                    _tmpPermissions = null;
                } else {
                    _tmpPermissions = c.getString(permissionsOffset);
                }
                // notify_enabled, like the three other flags below, is stored as an integer and
                // read as true for any non-zero value, so 0 gives false and 1 gives true.
                final boolean _tmpNotifyEnabled;
                final int _tmp;
                _tmp = c.getInt(notifyEnabledOffset);
                _tmpNotifyEnabled = _tmp != 0;
                // notify_deliver is text, not a flag, and keeps null when the column is NULL.
                final String _tmpNotifyDeliver;
                if (c.isNull(notifyDeliverOffset)) {
                    _tmpNotifyDeliver = null;
                } else {
                    _tmpNotifyDeliver = c.getString(notifyDeliverOffset);
                }
                final boolean _tmpNotifyEmailAssistant;
                final int _tmp_2;
                _tmp_2 = c.getInt(notifyEmailAssistantOffset);
                _tmpNotifyEmailAssistant = _tmp_2 != 0;
                final boolean _tmpNotifyEmailDigest;
                final int _tmp_3;
                _tmp_3 = c.getInt(notifyEmailDigestOffset);
                _tmpNotifyEmailDigest = _tmp_3 != 0;
                // The three timestamps are read as longs without null checks; m_time feeds the
                // constructor's modify-time argument.
                final long _tmpCreateTime;
                _tmpCreateTime = c.getLong(createTimeOffset);
                final long _tmpModifyTime;
                _tmpModifyTime = c.getLong(mTimeOffset);
                final long _tmpLastLogin;
                _tmpLastLogin = c.getLong(lastLoginOffset);
                final String _tmpAdminType;
                if (c.isNull(adminTypeOffset)) {
                    _tmpAdminType = null;
                } else {
                    _tmpAdminType = c.getString(adminTypeOffset);
                }
                final boolean _tmpCurrentAdmin;
                final int _tmp_4;
                _tmp_4 = c.getInt(currentAdminOffset);
                _tmpCurrentAdmin = _tmp_4 != 0;
                // Arguments are positional and follow the column lookups one for one, with
                // nineteen values from id through current_admin.
                _result = new User(_tmpId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpRoleId,
                        _tmpLang, _tmpTimeZone, _tmpAccountStatus, _tmpMembership, _tmpPermissions,
                        _tmpNotifyEnabled, _tmpNotifyDeliver, _tmpNotifyEmailAssistant,
                        _tmpNotifyEmailDigest, _tmpCreateTime, _tmpModifyTime, _tmpLastLogin,
                        _tmpAdminType, _tmpCurrentAdmin);
            } else {
                // An empty result yields null rather than an exception, so callers must handle a
                // missing user.
                _result = null;
            }
            return _result;

        } finally {
            // Runs on both the found and not-found paths, and also if any read throws.
            c.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing here returns the query to Room's pool only once the Callable is collected, so
        // repeated calls can reuse the bound arguments.
        this._statement.release();
    }

}
