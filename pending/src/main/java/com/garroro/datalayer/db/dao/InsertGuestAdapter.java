package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;

import app.model.Guest;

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
  public final void bind(final r1.f_2 statement, final Guest entity) {
    statement.H(1, entity.id);
    if (entity.userId == null) {
      statement.e0(2);
    } else {
      statement.H(2, entity.userId);
    }
    if (entity.firstName == null) {
      statement.e0(3);
    } else {
      statement.l(3, entity.firstName);
    }
    if (entity.lastName == null) {
      statement.e0(4);
    } else {
      statement.l(4, entity.lastName);
    }
    if (entity.email == null) {
      statement.e0(5);
    } else {
      statement.l(5, entity.email);
    }
    if (entity.phone == null) {
      statement.e0(6);
    } else {
      statement.l(6, entity.phone);
    }
    statement.H(7, entity.plusOne);
    if (entity.flags == null) {
      statement.e0(8);
    } else {
      statement.l(8, entity.flags);
    }
    // isChild is always stored as 1 or 0 and never as NULL.
    final int _tmp = entity.isChild ? 1 : 0;
    statement.H(9, _tmp);
    statement.H(10, entity.groupId);
    statement.H(11, entity.position);
    if (entity.tags == null) {
      statement.e0(12);
    } else {
      statement.l(12, entity.tags);
    }
    if (entity.url == null) {
      statement.e0(13);
    } else {
      statement.l(13, entity.url);
    }
    if (entity.addressLine1 == null) {
      statement.e0(14);
    } else {
      statement.l(14, entity.addressLine1);
    }
    if (entity.addressLine2 == null) {
      statement.e0(15);
    } else {
      statement.l(15, entity.addressLine2);
    }
    if (entity.addressCity == null) {
      statement.e0(16);
    } else {
      statement.l(16, entity.addressCity);
    }
    if (entity.addressState == null) {
      statement.e0(17);
    } else {
      statement.l(17, entity.addressState);
    }
    if (entity.addressZip == null) {
      statement.e0(18);
    } else {
      statement.l(18, entity.addressZip);
    }
    if (entity.addressCountry == null) {
      statement.e0(19);
    } else {
      statement.l(19, entity.addressCountry);
    }
    if (entity.addressPhone == null) {
      statement.e0(20);
    } else {
      statement.l(20, entity.addressPhone);
    }
    if (entity.attend == null) {
      statement.e0(21);
    } else {
      statement.l(21, entity.attend);
    }
    if (entity.rsvpTimeStamp == null) {
      statement.e0(22);
    } else {
      statement.H(22, entity.rsvpTimeStamp);
    }
    if (entity.login == null) {
      statement.e0(23);
    } else {
      statement.l(23, entity.login);
    }
    if (entity.loginDetails == null) {
      statement.e0(24);
    } else {
      statement.l(24, entity.loginDetails);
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
      statement.e0(25);
    } else {
      statement.H(25, _tmp_1);
    }
  }

  protected InsertGuestAdapter() {
    super(null);
  }
}
