package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.Notification2;

public final class NotificationInsertAdapter extends androidx.room.f_2 {
    /**
     * Parameter positions are 1-based and follow the column list in b(): 1 id, 2 sub_event_id, 3
     * viewed, up to 11 c_time and 12 m_time. Changing the order on one side requires the same
     * change on the other.
     */
    @Override
    public final void d(r1.f_2 statement, Object entity) {
        Notification2 notification = (Notification2) entity;
        statement.H(1, notification.id);
        Integer subEventId = notification.subEventId;
        // A null field takes e0 with the same position as its value branch, so all 12 positions
        // get a call on every row.
        if (subEventId == null) {
            statement.e0(2);
        } else {
            statement.H(2, subEventId.intValue());
        }
        // viewed, guestId, createTime and modifyTime are passed without a null check.
        statement.H(3, notification.viewed);
        String actionType = notification.actionType;
        if (actionType == null) {
            statement.e0(4);
        } else {
            statement.l(4, actionType);
        }
        String actionData = notification.actionData;
        if (actionData == null) {
            statement.e0(5);
        } else {
            statement.l(5, actionData);
        }
        String actionReason = notification.actionReason;
        if (actionReason == null) {
            statement.e0(6);
        } else {
            statement.l(6, actionReason);
        }
        statement.H(7, notification.guestId);
        String firstName = notification.firstName;
        if (firstName == null) {
            statement.e0(8);
        } else {
            statement.l(8, firstName);
        }
        String lastName = notification.lastName;
        if (lastName == null) {
            statement.e0(9);
        } else {
            statement.l(9, lastName);
        }
        String email = notification.email;
        if (email == null) {
            statement.e0(10);
        } else {
            statement.l(10, email);
        }
        statement.H(11, notification.createTime);
        statement.H(12, notification.modifyTime);
    }

    @Override
    public final String b() {
        // OR REPLACE makes a row with an existing id overwrite the stored one instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`sub_event_id`,`viewed`,`action_type`,`action_data`,`action_reason`,`guest_id`,`first_name`,`last_name`,`email`,`c_time`,`m_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    protected NotificationInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
