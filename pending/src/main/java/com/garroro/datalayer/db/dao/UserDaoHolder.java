package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.garroro.datalayer.db.dto.User;

import java.util.concurrent.Callable;

/**
 * Builds the insert, update and delete-all helpers once per database in the constructor and shares
 * them across all calls.
 */
public final class UserDaoHolder implements UserDao2 {
    public final RoomDatabase database;
    public final UserUpdateAdapter updateAdapter;
    public final UserDeleteAllStatement deleteAllStatement;
    public final UserInsertAdapter insertAdapter;

    public UserDaoHolder(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UserInsertAdapter(database);
        this.updateAdapter = new UserUpdateAdapter(database);
        this.deleteAllStatement = new UserDeleteAllStatement(database);
    }

    @Override
    public final androidx.room.t_2 observeUsers() {
        // This uses the same query as getCurrentUser. With limit 1 and no order by, only one row
        // comes back, and SQL leaves unspecified which one if several users are stored.
        androidx.room.s_2 query = androidx.room.s_2.e(0, "select * from users limit 1");
        return this.database.e.b(new String[]{"users"}, false, new UserCallable(this, query));
    }

    @Override
    public final Object deleteAllUsers(kotlin.coroutines.c_2<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable<u8.o_2>() {
            @Override
            public final u8.o_2 call() throws Exception {
                // The statement is handed back to deleteAllStatement in finally, after the
                // transaction calls, on success and failure alike.
                r1.f_2 statement = UserDaoHolder.this.deleteAllStatement.a();
                UserDaoHolder.this.database.c();
                try {
                    // p() is reached only if this completes without throwing, while l() always
                    // runs.
                    statement.q();
                    UserDaoHolder.this.database.p();
                    return u8.o_2.a;
                } finally {
                    UserDaoHolder.this.database.l();
                    UserDaoHolder.this.deleteAllStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final User getCurrentUser() {
        androidx.room.s_2 query = androidx.room.s_2.e(0, "select * from users limit 1");
        // Unlike the other members, this method returns its result directly on the calling thread
        // instead of through a continuation.
        this.database.b();
        Cursor cursor = androidx.core.view.y0_2.i(this.database, query, false);
        try {
            User user;
            int idIndex = com.google.firebase.sessions.s_2.x(cursor, "id");
            int firstNameIndex = com.google.firebase.sessions.s_2.x(cursor, "first_name");
            int lastNameIndex = com.google.firebase.sessions.s_2.x(cursor, "last_name");
            int emailIndex = com.google.firebase.sessions.s_2.x(cursor, "email");
            int roleIdIndex = com.google.firebase.sessions.s_2.x(cursor, "role_id");
            int langIndex = com.google.firebase.sessions.s_2.x(cursor, "lang");
            int timezoneIndex = com.google.firebase.sessions.s_2.x(cursor, "timezone");
            int accountStatusIndex = com.google.firebase.sessions.s_2.x(cursor, "account_status");
            int membershipIndex = com.google.firebase.sessions.s_2.x(cursor, "membership");
            int permissionsIndex = com.google.firebase.sessions.s_2.x(cursor, "permissions");
            int notifyEnabledIndex = com.google.firebase.sessions.s_2.x(cursor, "notify_enabled");
            int notifyDeliverIndex = com.google.firebase.sessions.s_2.x(cursor, "notify_deliver");
            int notifyEmailAssistantIndex = com.google.firebase.sessions.s_2.x(cursor, "notify_email_assistant");
            int notifyEmailDigestIndex = com.google.firebase.sessions.s_2.x(cursor, "notify_email_digest");
            int createTimeIndex = com.google.firebase.sessions.s_2.x(cursor, "create_time");
            int modifyTimeIndex = com.google.firebase.sessions.s_2.x(cursor, "m_time");
            int lastLoginIndex = com.google.firebase.sessions.s_2.x(cursor, "last_login");
            int adminTypeIndex = com.google.firebase.sessions.s_2.x(cursor, "admin_type");
            int currentAdminIndex = com.google.firebase.sessions.s_2.x(cursor, "current_admin");
            // Only the first row is read, and an empty table gives null.
            if (cursor.moveToFirst()) {
                // The arguments must follow the User constructor order. Nullable text goes through
                // isNull, while ints, longs and 0/1 flags are read directly.
                user = new User(cursor.getInt(idIndex), cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex), cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex), cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.getInt(roleIdIndex), cursor.isNull(langIndex) ? null : cursor.getString(langIndex), cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex), cursor.isNull(accountStatusIndex) ? null : cursor.getString(accountStatusIndex), cursor.isNull(membershipIndex) ? null : cursor.getString(membershipIndex), cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex), cursor.getInt(notifyEnabledIndex) != 0, cursor.isNull(notifyDeliverIndex) ? null : cursor.getString(notifyDeliverIndex), cursor.getInt(notifyEmailAssistantIndex) != 0, cursor.getInt(notifyEmailDigestIndex) != 0, cursor.getLong(createTimeIndex), cursor.getLong(modifyTimeIndex), cursor.getLong(lastLoginIndex), cursor.isNull(adminTypeIndex) ? null : cursor.getString(adminTypeIndex), cursor.getInt(currentAdminIndex) != 0);
            } else {
                user = null;
            }
            return user;
        } finally {
            cursor.close();
            // This query lives only for this call, so it is released right after the cursor is
            // closed instead of waiting for finalize.
            query.release();
        }
    }

    @Override
    public final Object updateUser(final User user, kotlin.coroutines.c_2<? super u8.o_2> continuation) {
        return RoomDatabaseKt.a(this.database, new UpdateUserTransaction(this, user), continuation);
    }

    @Override
    public final Object deleteUser(final User user, kotlin.coroutines.c_2<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable<u8.o_2>() {
            @Override
            public final u8.o_2 call() throws Exception {
                UserDaoHolder.this.database.c();
                try {
                    UserDaoHolder.this.updateAdapter.e(user);
                    UserDaoHolder.this.database.p();
                    return u8.o_2.a;
                } finally {
                    UserDaoHolder.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertUser(final User user, kotlin.coroutines.c_2<? super u8.o_2> continuation) {
        return androidx.room.b_2.d(this.database, new Callable<u8.o_2>() {
            @Override
            public final u8.o_2 call() throws Exception {
                UserDaoHolder.this.database.c();
                try {
                    // The adapter's SQL is INSERT OR REPLACE, so a user whose id already exists
                    // overwrites that row. p() runs only if the insert does not throw.
                    UserDaoHolder.this.insertAdapter.e(user);
                    UserDaoHolder.this.database.p();
                    return u8.o_2.a;
                } finally {
                    UserDaoHolder.this.database.l();
                }
            }
        }, continuation);
    }
}
