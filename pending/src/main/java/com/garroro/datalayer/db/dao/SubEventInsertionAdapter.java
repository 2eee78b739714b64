package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.SubEvent;

/**
 * Writes one SubEvent as a row of sub_events. A row with the same key is replaced instead of
 * raising a conflict error.
 */
public final class SubEventInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The column order here fixes the bind indexes: id is 1 and host is 22. Adding or moving a
        // column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `sub_events` (`id`,`is_main`,`name`,`position`,`venue`,`url`,`is_public`,`is_rsvp`,`rsvp_by_ts`,`is_rsvp_adults_only`,`tz`,`ts_start`,`ts_end`,`line1`,`line2`,`city`,`state`,`zip`,`country`,`country_short`,`phone`,`host`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SubEvent entity2 = (SubEvent) entity;
        statement.bindLong(1, entity2.eventId);
        // Booleans are stored as integers, with true as 1 and false as 0.
        statement.bindLong(2, entity2.isMain ? 1L : 0L);
        // Each nullable field binds SQL NULL when it is null, so its column must allow NULL.
        if (entity2.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity2.name);
        }
        statement.bindLong(4, entity2.position);
        if (entity2.venue == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity2.venue);
        }
        if (entity2.url == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity2.url);
        }
        statement.bindLong(7, entity2.isPublic ? 1L : 0L);
        statement.bindLong(8, entity2.isRsvp ? 1L : 0L);
        if (entity2.rsvpByTs == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity2.rsvpByTs);
        }
        statement.bindLong(10, entity2.isRsvpAdultsOnly ? 1L : 0L);
        if (entity2.timezone == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity2.timezone);
        }
        // timeStart and timeEnd go through intValue before binding, so only their int value
        // reaches the column.
        if (entity2.timeStart == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity2.timeStart.intValue());
        }
        if (entity2.timeEnd == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, entity2.timeEnd.intValue());
        }
        if (entity2.addressLine1 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity2.addressLine1);
        }
        if (entity2.addressLine2 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity2.addressLine2);
        }
        if (entity2.addressCity == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity2.addressCity);
        }
        if (entity2.addressState == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity2.addressState);
        }
        if (entity2.addressZip == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity2.addressZip);
        }
        if (entity2.addressCountry == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity2.addressCountry);
        }
        if (entity2.addressCountryShort == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity2.addressCountryShort);
        }
        if (entity2.addressPhone == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity2.addressPhone);
        }
        if (entity2.host == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity2.host);
        }
    }

    protected SubEventInsertionAdapter() {
        super(null);
    }
}
