/*
 * Maps a SubEvent into a Room update of the sub_events row that has the same id, rewriting all 22
 * columns. Indexes 1 to 22 fill the SET list in the order the SQL names the columns, and index 23
 * fills the WHERE clause. Null fields bind SQL NULL and booleans bind 1 or 0, as in the insertion
 * adapter for this table, so rows written either way read back the same.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.SubEvent;

public final class SubEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT stops this statement and rolls back its changes on a constraint violation; if
        // no row has this id, nothing is updated and no row is created.
        return "UPDATE OR ABORT `sub_events` SET `id` = ?,`is_main` = ?,`name` = ?,`position` = ?,`venue` = ?,`url` = ?,`is_public` = ?,`is_rsvp` = ?,`rsvp_by_ts` = ?,`is_rsvp_adults_only` = ?,`tz` = ?,`ts_start` = ?,`ts_end` = ?,`line1` = ?,`line2` = ?,`city` = ?,`state` = ?,`zip` = ?,`country` = ?,`country_short` = ?,`phone` = ?,`host` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SubEvent entity2 = (SubEvent) entity;
        // id is written back to itself here and bound again at index 23, so the update never
        // changes the row's key.
        statement.bindLong(1, entity2.getId());
        // Flags use 1 for true and 0 for false, so a false isMain writes 0.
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
        // rsvp_by_ts stays a string, while the two timestamps after the timezone are bound as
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
        // A null start time clears the column; a value that is present is unboxed with intValue
        // and bound as a long.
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
        if (entity2.getHost() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity2.getHost());
        }
        // The WHERE key comes from the same getId as index 1; for id 42, indexes 1 and 23 both get
        // 42, so the update targets that row and leaves its key as it is.
        statement.bindLong(23, entity2.getId());
    }

    protected SubEventUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
