package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.Country;

/**
 * Binds a Country to the three placeholders in the order short_name, long_name, position.
 */
public final class CountryInsertionAdapter
extends androidx.room.f_2 {
    @Override
    public final String b() {
        // OR ABORT: a constraint conflict fails this insert rather than replacing or skipping the
        // row.
        return "INSERT OR ABORT INTO `countries` (`short_name`,`long_name`,`position`) VALUES (?,?,?)";
    }

    @Override
    public final void d(r1.f_2 statement, Object entity) {
        Country country = (Country) entity;
        String string = country.shortName;
        // A null field takes a separate bind call from a non-null string.
        if (string == null) {
            statement.e0(1);
        } else {
            statement.l(1, string);
        }
        String string2 = country.longName;
        if (string2 == null) {
            statement.e0(2);
        } else {
            statement.l(2, string2);
        }
        statement.H(3, country.position);
    }

    protected CountryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
