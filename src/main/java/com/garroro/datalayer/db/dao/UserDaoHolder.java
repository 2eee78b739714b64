/*
 * Implements the users data-access operations on one RoomDatabase. It offers a LiveData that
 * follows the first row of users, a blocking read of that same row, and suspending calls that
 * change or clear users. The constructor builds the insert adapter, the update adapter and the
 * delete-all statement once, and each write borrows them for the length of its own transaction.
 * The suspending writes go through CoroutinesRoom.execute or withTransaction, which hand the work
 * to Room's background dispatchers, while getCurrentUser runs on the calling thread.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.garroro.datalayer.db.dto.User;

import java.util.concurrent.Callable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDaoHolder implements UsersDao {
    /**
     * Shared by every operation and by the three helpers, which are all built on this same
     * database.
     */
    public final RoomDatabase database;
    public final UserUpdateAdapter updateAdapter;
    /**
     * A SharedSQLiteStatement. acquire() lends out one compiled statement, and release() must hand
     * it back, as deleteAllUsers does.
     */
    public final UserDeleteAllStatement deleteAllStatement;
    public final UserInsertAdapter insertAdapter;

    public UserDaoHolder(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UserInsertAdapter(database);
        this.updateAdapter = new UserUpdateAdapter(database);
        this.deleteAllStatement = new UserDeleteAllStatement(database);
    }

    @Override
    public final LiveData observeUsers() {
        // With limit 1 and no ORDER BY, the row returned is whichever one SQLite yields first. The
        // query takes no arguments, hence 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from users limit 1", 0);
        // Room's invalidation tracker re-runs UserCallable whenever the users table changes while
        // the LiveData is active. false means the callable is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new UserCallable(this, query));
    }

    @Override
    public final Object deleteAllUsers(Continuation<? super Unit> continuation) {
        // true asks Room to run the callable as a transaction on its own executor, and the Unit
        // result resumes the caller's continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released after it
                // ends in the finally block, so it goes back to the pool even when the delete
                // throws.
                SupportSQLiteStatement statement = UserDaoHolder.this.deleteAllStatement.acquire();
                UserDaoHolder.this.database.beginTransaction();
                try {
                    // setTransactionSuccessful() is reached only if this completes without throwing, while endTransaction() always
                    // runs.
                    statement.executeUpdateDelete();
                    UserDaoHolder.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoHolder.this.database.endTransaction();
                    UserDaoHolder.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final User getCurrentUser() {
        // Same single-row query as observeUsers, but run once on the calling thread. This local
        // query is released in the finally block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from users limit 1", 0);
        // Throws if the calling thread is inside a suspending Room transaction, where a blocking
        // query is not allowed.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            User user;
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int roleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role_id");
            int langIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int accountStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_status");
            int membershipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "membership");
            int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            int notifyEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notify_enabled");
            int notifyDeliverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notify_deliver");
            int notifyEmailAssistantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notify_email_assistant");
            int notifyEmailDigestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notify_email_digest");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m_time");
            int lastLoginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_login");
            int adminTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_type");
            int currentAdminIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current_admin");
            // Returns null when the table is empty. Otherwise the one row is mapped, with the
            // three time columns read as long and the flag columns read as nonzero-is-true.
            if (cursor.moveToFirst()) {
                user = new User(cursor.getInt(idIndex), cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex), cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex), cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.getInt(roleIdIndex), cursor.isNull(langIndex) ? null : cursor.getString(langIndex), cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex), cursor.isNull(accountStatusIndex) ? null : cursor.getString(accountStatusIndex), cursor.isNull(membershipIndex) ? null : cursor.getString(membershipIndex), cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex), cursor.getInt(notifyEnabledIndex) != 0, cursor.isNull(notifyDeliverIndex) ? null : cursor.getString(notifyDeliverIndex), cursor.getInt(notifyEmailAssistantIndex) != 0, cursor.getInt(notifyEmailDigestIndex) != 0, cursor.getLong(createTimeIndex), cursor.getLong(modifyTimeIndex), cursor.getLong(lastLoginIndex), cursor.isNull(adminTypeIndex) ? null : cursor.getString(adminTypeIndex), cursor.getInt(currentAdminIndex) != 0);
            } else {
                user = null;
            }
            return user;
        } finally {
            cursor.close();
            // Here the query is a local, unlike in the callable query classes, so it is released
            // right after the cursor closes.
            query.release();
        }
    }

    @Override
    public final Object updateUser(final User user, Continuation<? super Unit> continuation) {
        // Hands the UserSuspendInvoker, built from this holder and the user, to Room's
        // withTransaction, which runs it inside one database transaction and suspends until it
        // completes.
        return RoomDatabaseKt.withTransaction(this.database, new UserSuspendInvoker(this, user), continuation);
    }

    @Override
    public final Object deleteUser(final User user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // Runs updateAdapter.handle(user), the UPDATE OR ABORT keyed by the user's id,
                // inside a transaction. endTransaction() in the finally block rolls the
                // transaction back if handle throws.
                UserDaoHolder.this.database.beginTransaction();
                try {
                    UserDaoHolder.this.updateAdapter.handle(user);
                    UserDaoHolder.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoHolder.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertUser(final User user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                UserDaoHolder.this.database.beginTransaction();
                try {
                    // The adapter's SQL is INSERT OR REPLACE, so a user whose id already exists
                    // overwrites that row. setTransactionSuccessful() runs only if the insert does not throw.
                    UserDaoHolder.this.insertAdapter.insert(user);
                    UserDaoHolder.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoHolder.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
