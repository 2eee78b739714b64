/*
 * Binds one Country per execution of a parameterised insert into the countries table; Room's
 * EntityInsertionAdapter runs bind for each entity passed to insert.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.Country;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CountryInsertionAdapter
extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `countries` (`short_name`,`long_name`,`position`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Country country = (Country) entity;
        String string = country.getShortName();
        // Placeholders are 1-based, and a null name binds SQL NULL because bindString does not
        // accept null.
        if (string == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, string);
        }
        String string2 = country.getLongName();
        if (string2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, string2);
        }
        statement.bindLong(3, country.getPosition());
    }

    protected CountryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
