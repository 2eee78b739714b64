/*
 * Writes Guest objects into the guests table through Room's insertion adapter. createQuery
 * supplies one INSERT OR REPLACE statement with 25 placeholders, and bind fills them from a single
 * entity in the same column order that GetFirstGuestCallable reads them. Booleans are stored as
 * integers and null fields as SQL NULL. The id is always bound as given.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import app.model.Guest;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertGuestAdapter extends EntityInsertionAdapter<Guest> {
  @Override
  public final String createQuery() {
    // With OR REPLACE, inserting a guest whose id already exists deletes the old row and writes
    // the new one, so inserting the same list twice overwrites rows instead of failing. The id is
    // not passed through nullif here, so an id of 0 is stored as 0.
    return "INSERT OR REPLACE INTO `guests` (`id`,`user_id`,`first_name`,`last_name`,`email`,`phone`,`plus_one`,`flags`,`is_child`,`group_id`,`position`,`tags`,`url`,`line1`,`line2`,`city`,`state`,`zip`,`country`,`address_phone`,`attend`,`rsvp_ts`,`login`,`login_details`,`is_group`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Guest entity) {
    // Bind indexes are 1-based and must follow the column list in createQuery; for example, index
    // 9 is is_child and index 25 is is_group.
    statement.bindLong(1, entity.getId());
    // userId is a boxed Integer, so it is checked first; passing a null to bindLong would unbox it
    // and throw. A null is bound explicitly as SQL NULL at that index instead.
    if (entity.getUserId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getUserId());
    }
    if (entity.getFirstName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getFirstName());
    }
    if (entity.getLastName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getLastName());
    }
    if (entity.getEmail() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getEmail());
    }
    if (entity.getPhone() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPhone());
    }
    // plus_one, group_id and position are primitives and are bound directly as longs with no null
    // case.
    statement.bindLong(7, entity.getPlusOne());
    if (entity.getFlags() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getFlags());
    }
    // is_child is stored as 1 for true and 0 for false, which matches the reader treating any
    // non-zero value as true.
    final int _tmp = entity.isChild() ? 1 : 0;
    statement.bindLong(9, _tmp);
    statement.bindLong(10, entity.getGroupId());
    statement.bindLong(11, entity.getPosition());
    if (entity.getTags() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getTags());
    }
    if (entity.getUrl() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getUrl());
    }
    if (entity.getAddressLine1() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getAddressLine1());
    }
    if (entity.getAddressLine2() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getAddressLine2());
    }
    if (entity.getAddressCity() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getAddressCity());
    }
    if (entity.getAddressState() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getAddressState());
    }
    if (entity.getAddressZip() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getAddressZip());
    }
    if (entity.getAddressCountry() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getAddressCountry());
    }
    if (entity.getAddressPhone() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getAddressPhone());
    }
    if (entity.getAttend() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getAttend());
    }
    if (entity.getRsvpTimeStamp() == null) {
      statement.bindNull(22);
    } else {
      statement.bindLong(22, entity.getRsvpTimeStamp());
    }
    if (entity.getLogin() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.getLogin());
    }
    if (entity.getLoginDetails() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getLoginDetails());
    }
    final Integer _tmp_1;
    // isGroup is a nullable Boolean and is converted in two steps: null stays NULL in the column,
    // while true and false become 1 and 0.
    final Boolean _tmp_2 = entity.isGroup();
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

  protected InsertGuestAdapter(RoomDatabase database) {
    super(database);
  }
}
