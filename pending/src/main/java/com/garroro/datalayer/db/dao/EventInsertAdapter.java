package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import com.garroro.datalayer.db.dto.MainEvent;

/**
 * Binds one MainEvent into a single INSERT OR REPLACE on `events`. The SQL returned by b and the
 * bind order in d must change together.
 */
public final class EventInsertAdapter extends androidx.room.f_2 {
    @Override
    public String b() {
        // Lists 35 columns and 35 placeholders. A row that conflicts on a unique or primary key is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `events` (`id`,`is_current`,`account_id`,`type`,`name`,`code`,`date_start`,`date_end`,`hash`,`timezone`,`layout`,`slug`,`welcome`,`theme_id`,`is_legacy`,`is_public`,`is_verify_guest`,`is_searchable`,`is_indexable`,`is_guestlist_match`,`is_rsvp_no_email`,`font_id`,`font_package`,`guest_upload`,`email_name`,`seo_name`,`owner_uid`,`custom_domain`,`default_plus_one`,`is_demo`,`url`,`countdown_id`,`is_show_wizard`,`membership`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(r1.f_2 statement, Object o) {
        MainEvent entity = (MainEvent) o;
        // id is always bound from the entity and never left for the database to assign.
        statement.H(1, entity.b);
        // Booleans are stored as 1 or 0. The DAO reads any non-zero value back as true.
        int _tmp = entity.e ? 1 : 0;
        statement.H(2, _tmp);
        statement.H(3, entity.f);
        // Every nullable field is checked first, so l is only ever called with a non-null value.
        if (entity.g == null) {
            statement.e0(4);
        } else {
            statement.l(4, entity.g);
        }

        if (entity.h == null) {
            statement.e0(5);
        } else {
            statement.l(5, entity.h);
        }

        if (entity.i == null) {
            statement.e0(6);
        } else {
            statement.l(6, entity.i);
        }

        if (entity.j == null) {
            statement.e0(7);
        } else {
            statement.l(7, entity.j);
        }

        if (entity.k == null) {
            statement.e0(8);
        } else {
            statement.l(8, entity.k);
        }

        if (entity.l == null) {
            statement.e0(9);
        } else {
            statement.l(9, entity.l);
        }

        if (entity.m == null) {
            statement.e0(10);
        } else {
            statement.l(10, entity.m);
        }

        if (entity.n == null) {
            statement.e0(11);
        } else {
            statement.l(11, entity.n);
        }

        if (entity.o == null) {
            statement.e0(12);
        } else {
            statement.l(12, entity.o);
        }

        if (entity.p == null) {
            statement.e0(13);
        } else {
            statement.l(13, entity.p);
        }

        statement.H(14, (long)entity.q);
        _tmp = entity.r ? 1 : 0;
        statement.H(15, (long)_tmp);
        _tmp = entity.s ? 1 : 0;
        statement.H(16, (long)_tmp);
        _tmp = entity.t ? 1 : 0;
        statement.H(17, (long)_tmp);
        _tmp = entity.u ? 1 : 0;
        statement.H(18, (long)_tmp);
        _tmp = entity.v ? 1 : 0;
        statement.H(19, (long)_tmp);
        _tmp = entity.w ? 1 : 0;
        statement.H(20, (long)_tmp);
        _tmp = entity.x ? 1 : 0;
        statement.H(21, (long)_tmp);
        if (entity.y == null) {
            statement.e0(22);
        } else {
            // The null check above must stay before intValue(), which throws on a null Integer.
            statement.H(22, (long)entity.y.intValue());
        }

        if (entity.z == null) {
            statement.e0(23);
        } else {
            statement.l(23, entity.z);
        }

        _tmp = entity.A ? 1 : 0;
        statement.H(24, (long)_tmp);
        if (entity.B == null) {
            statement.e0(25);
        } else {
            statement.l(25, entity.B);
        }

        if (entity.C == null) {
            statement.e0(26);
        } else {
            statement.l(26, entity.C);
        }

        statement.H(27, (long)entity.D);
        if (entity.E == null) {
            statement.e0(28);
        } else {
            statement.l(28, entity.E);
        }

        statement.H(29, (long)entity.F);
        _tmp = entity.G ? 1 : 0;
        statement.H(30, (long)_tmp);
        if (entity.H == null) {
            statement.e0(31);
        } else {
            statement.l(31, entity.H);
        }

        if (entity.I == null) {
            statement.e0(32);
        } else {
            statement.H(32, (long)entity.I.intValue());
        }

        _tmp = entity.J ? 1 : 0;
        statement.H(33, (long)_tmp);
        if (entity.K == null) {
            statement.e0(34);
        } else {
            statement.l(34, entity.K);
        }

        if (entity.L == null) {
            statement.e0(35);
        } else {
            statement.l(35, entity.L);
        }

    }

    protected EventInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
