/*
 * Maps a SubEvent onto the 22 parameters of an insert-or-replace into sub_events for Room's
 * EntityInsertionAdapter. Bind indexes follow the column order in the SQL text, so adding or
 * moving a column means changing both the query and the matching bind call. Booleans are written
 * as 1 or 0, and each nullable value is checked so that null becomes SQL NULL.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.SubEvent;

public final class SubEventInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE means a row whose id already exists is deleted and written again with the new
        // values instead of raising a conflict, so inserting a sub-event a second time overwrites
        // it.
        return "INSERT OR REPLACE INTO `sub_events` (`id`,`is_main`,`name`,`position`,`venue`,`url`,`is_public`,`is_rsvp`,`rsvp_by_ts`,`is_rsvp_adults_only`,`tz`,`ts_start`,`ts_end`,`line1`,`line2`,`city`,`state`,`zip`,`country`,`country_short`,`phone`,`host`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SubEvent entity2 = (SubEvent) entity;
        // id is a primitive and is bound directly, with no null case.
        statement.bindLong(1, entity2.getId());
        // is_main is stored as an integer flag: true gives 1 and false gives 0.
        statement.bindLong(2, entity2.isMain() ? 1L : 0L);
        if (entity2.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity2.getName());
        }
        statement.bindLong(4, entity2.getPosition());
        if (entity2.getVenue() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity2.getVenue());
        }
        if (entity2.getUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity2.getUrl());
        }
        statement.bindLong(7, entity2.isPublic() ? 1L : 0L);
        statement.bindLong(8, entity2.isRsvp() ? 1L : 0L);
        // rsvp_by_ts is bound as text, unlike ts_start and ts_end below, which are bound as
        // integers.
        if (entity2.getRsvpByTs() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity2.getRsvpByTs());
        }
        statement.bindLong(10, entity2.isRsvpAdultsOnly() ? 1L : 0L);
        if (entity2.getTimezone() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity2.getTimezone());
        }
        // A null start time binds NULL; otherwise the boxed value is unboxed with intValue and
        // widened into the long binding.
        if (entity2.getTimeStart() == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity2.getTimeStart().intValue());
        }
        if (entity2.getTimeEnd() == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, entity2.getTimeEnd().intValue());
        }
        if (entity2.getAddressLine1() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity2.getAddressLine1());
        }
        if (entity2.getAddressLine2() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity2.getAddressLine2());
        }
        if (entity2.getAddressCity() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity2.getAddressCity());
        }
        if (entity2.getAddressState() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity2.getAddressState());
        }
        if (entity2.getAddressZip() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity2.getAddressZip());
        }
        if (entity2.getAddressCountry() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity2.getAddressCountry());
        }
        if (entity2.getAddressCountryShort() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity2.getAddressCountryShort());
        }
        if (entity2.getAddressPhone() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity2.getAddressPhone());
        }
        // host fills the 22nd and last placeholder, matching the 22 columns listed in the query.
        if (entity2.getHost() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity2.getHost());
        }
    }

    protected SubEventInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
