package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.MainEvent;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one MainEvent into a single INSERT OR REPLACE on `events`. The SQL returned by b and the
 * bind order in d must change together.
 */
public final class EventInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // Lists 35 columns and 35 placeholders. A row that conflicts on a unique or primary key is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `events` (`id`,`is_current`,`account_id`,`type`,`name`,`code`,`date_start`,`date_end`,`hash`,`timezone`,`layout`,`slug`,`welcome`,`theme_id`,`is_legacy`,`is_public`,`is_verify_guest`,`is_searchable`,`is_indexable`,`is_guestlist_match`,`is_rsvp_no_email`,`font_id`,`font_package`,`guest_upload`,`email_name`,`seo_name`,`owner_uid`,`custom_domain`,`default_plus_one`,`is_demo`,`url`,`countdown_id`,`is_show_wizard`,`membership`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        MainEvent entity = (MainEvent) o;
        // id is always bound from the entity and never left for the database to assign.
        statement.bindLong(1, entity.b);
        // Booleans are stored as 1 or 0. The DAO reads any non-zero value back as true.
        int _tmp = entity.e ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.f);
        // Every nullable field is checked first, so l is only ever called with a non-null value.
        if (entity.g == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.g);
        }

        if (entity.h == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.h);
        }

        if (entity.i == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.i);
        }

        if (entity.j == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.j);
        }

        if (entity.k == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.k);
        }

        if (entity.l == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.l);
        }

        if (entity.m == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.m);
        }

        if (entity.n == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.n);
        }

        if (entity.o == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.o);
        }

        if (entity.p == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.p);
        }

        statement.bindLong(14, (long)entity.q);
        _tmp = entity.r ? 1 : 0;
        statement.bindLong(15, (long)_tmp);
        _tmp = entity.s ? 1 : 0;
        statement.bindLong(16, (long)_tmp);
        _tmp = entity.t ? 1 : 0;
        statement.bindLong(17, (long)_tmp);
        _tmp = entity.u ? 1 : 0;
        statement.bindLong(18, (long)_tmp);
        _tmp = entity.v ? 1 : 0;
        statement.bindLong(19, (long)_tmp);
        _tmp = entity.w ? 1 : 0;
        statement.bindLong(20, (long)_tmp);
        _tmp = entity.x ? 1 : 0;
        statement.bindLong(21, (long)_tmp);
        if (entity.y == null) {
            statement.bindNull(22);
        } else {
            // The null check above must stay before intValue(), which throws on a null Integer.
            statement.bindLong(22, (long)entity.y.intValue());
        }

        if (entity.z == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, entity.z);
        }

        _tmp = entity.A ? 1 : 0;
        statement.bindLong(24, (long)_tmp);
        if (entity.B == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, entity.B);
        }

        if (entity.C == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, entity.C);
        }

        statement.bindLong(27, (long)entity.D);
        if (entity.E == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, entity.E);
        }

        statement.bindLong(29, (long)entity.F);
        _tmp = entity.G ? 1 : 0;
        statement.bindLong(30, (long)_tmp);
        if (entity.H == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, entity.H);
        }

        if (entity.I == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, (long)entity.I.intValue());
        }

        _tmp = entity.J ? 1 : 0;
        statement.bindLong(33, (long)_tmp);
        if (entity.K == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, entity.K);
        }

        if (entity.L == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, entity.L);
        }

    }

    protected EventInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
