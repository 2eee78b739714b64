/*
 * Turns one MainEvent into the 35 bound parameters of an insert-or-replace on the events table.
 * Room prepares the statement from createQuery and calls bind for each entity, and bind writes the
 * fields in the same order as the column list. MainEventDao reaches it through insertAndReturnId
 * inside its own transaction. Booleans are stored as 1 or 0, nullable strings and integers become
 * SQL NULL, and the remaining int fields are bound directly as numbers.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.MainEvent;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one MainEvent into a single INSERT OR REPLACE on `events`. The SQL returned by createQuery and the
 * bind order in bind must change together.
 */
public final class EventInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // Columns and placeholders both number 35, and parameter n binds the nth listed column, so
        // id is 1 and status is 35. With OR REPLACE, a row that conflicts on a unique key is
        // removed and this one is written in its place, so the insert does not fail.
        return "INSERT OR REPLACE INTO `events` (`id`,`is_current`,`account_id`,`type`,`name`,`code`,`date_start`,`date_end`,`hash`,`timezone`,`layout`,`slug`,`welcome`,`theme_id`,`is_legacy`,`is_public`,`is_verify_guest`,`is_searchable`,`is_indexable`,`is_guestlist_match`,`is_rsvp_no_email`,`font_id`,`font_package`,`guest_upload`,`email_name`,`seo_name`,`owner_uid`,`custom_domain`,`default_plus_one`,`is_demo`,`url`,`countdown_id`,`is_show_wizard`,`membership`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // The adapter is used raw, so bind receives Object. Anything other than a MainEvent fails
        // here with ClassCastException before any parameter is bound.
        MainEvent entity = (MainEvent) o;
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. MainEventDao reads
        // any non-zero value back as true.
        int _tmp = entity.isCurrent() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getAccountId());
        // Every nullable field is checked first, so bindString is only ever called with a non-null value.
        if (entity.getType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getType());
        }

        if (entity.getName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getName());
        }

        if (entity.getCode() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getCode());
        }

        if (entity.getDateStart() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getDateStart());
        }

        if (entity.getDateEnd() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getDateEnd());
        }

        if (entity.getHash() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getHash());
        }

        if (entity.getTimezone() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getTimezone());
        }

        if (entity.getLayout() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getLayout());
        }

        if (entity.getSlug() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getSlug());
        }

        if (entity.getWelcome() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getWelcome());
        }

        statement.bindLong(14, (long)entity.getThemeId());
        // _tmp is reused for each flag from index 15 to 21, so each assignment must stay directly
        // before its own bindLong.
        _tmp = entity.isLegacy() ? 1 : 0;
        statement.bindLong(15, (long)_tmp);
        _tmp = entity.isPublic() ? 1 : 0;
        statement.bindLong(16, (long)_tmp);
        _tmp = entity.isVerifyGuest() ? 1 : 0;
        statement.bindLong(17, (long)_tmp);
        _tmp = entity.isSearchable() ? 1 : 0;
        statement.bindLong(18, (long)_tmp);
        _tmp = entity.isIndexable() ? 1 : 0;
        statement.bindLong(19, (long)_tmp);
        _tmp = entity.isGuestlistMatch() ? 1 : 0;
        statement.bindLong(20, (long)_tmp);
        _tmp = entity.isRsvpNoEmail() ? 1 : 0;
        statement.bindLong(21, (long)_tmp);
        // Font id is a nullable Integer. Null binds SQL NULL and anything else binds the unboxed
        // value, so a stored 0 stays distinct from a missing id.
        if (entity.getFontId() == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, (long)entity.getFontId().intValue());
        }

        if (entity.getFontPackage() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, entity.getFontPackage());
        }

        // Guest upload is bound as 1 or 0 like the is-prefixed flags, even though its getter has a
        // different name.
        _tmp = entity.getGuestUpload() ? 1 : 0;
        statement.bindLong(24, (long)_tmp);
        if (entity.getEmailName() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, entity.getEmailName());
        }

        if (entity.getSeoName() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, entity.getSeoName());
        }

        statement.bindLong(27, (long)entity.getOwnerUid());
        if (entity.getCustomDomain() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, entity.getCustomDomain());
        }

        // Default plus-one is bound as a number and is not reduced to 1 or 0, so a value such as 2
        // is kept as 2.
        statement.bindLong(29, (long)entity.getDefaultPlusOne());
        _tmp = entity.isDemo() ? 1 : 0;
        statement.bindLong(30, (long)_tmp);
        if (entity.getUrl() == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, entity.getUrl());
        }

        // Countdown id follows the same null-or-unboxed rule as font id.
        if (entity.getCountdownId() == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, (long)entity.getCountdownId().intValue());
        }

        _tmp = entity.isShowWizard() ? 1 : 0;
        statement.bindLong(33, (long)_tmp);
        if (entity.getMembership() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, entity.getMembership());
        }

        // Status is bound last at 35, matching the final column in createQuery. A new column needs
        // a column name, a placeholder and a bind at the new index.
        if (entity.getStatus() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, entity.getStatus());
        }

    }

    /**
     * Protected, so only code in this package, such as MainEventDao, creates the adapter.
     */
    protected EventInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
