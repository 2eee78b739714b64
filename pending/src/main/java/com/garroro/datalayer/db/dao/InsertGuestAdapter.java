package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;

import app.model.Guest;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes a Guest into guests, and bind positions 1 to 25 must follow the column list in
 * createQuery exactly.
 */
public final class InsertGuestAdapter extends EntityInsertionAdapter<Guest> {
  @Override
  public final String createQuery() {
    // OR REPLACE swaps out the whole row for an existing id, so null fields become NULL columns
    // rather than keeping earlier values.
    return "INSERT OR REPLACE INTO `guests` (`id`,`user_id`,`first_name`,`last_name`,`email`,`phone`,`plus_one`,`flags`,`is_child`,`group_id`,`position`,`tags`,`url`,`line1`,`line2`,`city`,`state`,`zip`,`country`,`address_phone`,`attend`,`rsvp_ts`,`login`,`login_details`,`is_group`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Guest entity) {
    statement.bindLong(1, entity.id);
    if (entity.userId == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.userId);
    }
    if (entity.firstName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.firstName);
    }
    if (entity.lastName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.lastName);
    }
    if (entity.email == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.email);
    }
    if (entity.phone == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.phone);
    }
    statement.bindLong(7, entity.plusOne);
    if (entity.flags == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.flags);
    }
    // isChild is always stored as 1 or 0 and never as NULL.
    final int _tmp = entity.isChild ? 1 : 0;
    statement.bindLong(9, _tmp);
    statement.bindLong(10, entity.groupId);
    statement.bindLong(11, entity.position);
    if (entity.tags == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.tags);
    }
    if (entity.url == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.url);
    }
    if (entity.addressLine1 == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.addressLine1);
    }
    if (entity.addressLine2 == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.addressLine2);
    }
    if (entity.addressCity == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.addressCity);
    }
    if (entity.addressState == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.addressState);
    }
    if (entity.addressZip == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.addressZip);
    }
    if (entity.addressCountry == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.addressCountry);
    }
    if (entity.addressPhone == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.addressPhone);
    }
    if (entity.attend == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.attend);
    }
    if (entity.rsvpTimeStamp == null) {
      statement.bindNull(22);
    } else {
      statement.bindLong(22, entity.rsvpTimeStamp);
    }
    if (entity.login == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.login);
    }
    if (entity.loginDetails == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.loginDetails);
    }
    // isGroup keeps three states: null becomes NULL, true becomes 1 and false becomes 0.
    final Integer _tmp_1;
    final Boolean _tmp_2 = entity.isGroup;
    if (_tmp_2 == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _tmp_2 ? 1 : 0;
    }
    if (_tmp_1 == null) {
      statement.bindNull(25);
    } else {
      statement.bindLong(25, _tmp_1);
    }
  }

  protected InsertGuestAdapter() {
    super(null);
  }
}
