package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.Notification2;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationInsertAdapter extends EntityInsertionAdapter {
    /**
     * Parameter positions are 1-based and follow the column list in createQuery(): 1 id, 2 sub_event_id, 3
     * viewed, up to 11 c_time and 12 m_time. Changing the order on one side requires the same
     * change on the other.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Notification2 notification = (Notification2) entity;
        statement.bindLong(1, notification.getId());
        Integer subEventId = notification.getSubEventId();
        // A null field takes bindNull with the same position as its value branch, so all 12 positions
        // get a call on every row.
        if (subEventId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, subEventId.intValue());
        }
        // viewed, guestId, createTime and modifyTime are passed without a null check.
        statement.bindLong(3, notification.getViewed());
        String actionType = notification.getActionType();
        if (actionType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, actionType);
        }
        String actionData = notification.getActionData();
        if (actionData == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, actionData);
        }
        String actionReason = notification.getActionReason();
        if (actionReason == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, actionReason);
        }
        statement.bindLong(7, notification.getGuestId());
        String firstName = notification.getFirstName();
        if (firstName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, firstName);
        }
        String lastName = notification.getLastName();
        if (lastName == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, lastName);
        }
        String email = notification.getEmail();
        if (email == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, email);
        }
        statement.bindLong(11, notification.getCreateTime());
        statement.bindLong(12, notification.getModifyTime());
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row with an existing id overwrite the stored one instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`sub_event_id`,`viewed`,`action_type`,`action_data`,`action_reason`,`guest_id`,`first_name`,`last_name`,`email`,`c_time`,`m_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    protected NotificationInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
