/*
 * Supplies the SQL and per-object binding that Room's EntityInsertionAdapter uses to write Account
 * objects into the accounts table. createQuery() returns an insert with fifteen placeholders, and
 * bind() fills them from the account's getters in that same order, so the two methods must change
 * together. The RoomDatabase given to the constructor goes straight to the base class.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.Account;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountInsertionAdapter extends EntityInsertionAdapter {
    /**
     * The constructor is protected and the class is final, so only code in this package can create
     * the adapter.
     */
    protected AccountInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a clash on any primary key or unique constraint of accounts does not
        // fail the insert: the old row is deleted and this one is inserted with all of its new
        // values.
        return "INSERT OR REPLACE INTO `accounts` (`id`,`authv`,`uid`,`email`,`phone`,`addr1`,`addr2`,`city`,`state`,`zip`,`country_long`,`country_short`,`url`,`name_first`,`name_last`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds one account row; null strings are bound as SQL NULL.
    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Bind indexes are 1-based and follow the column list in createQuery(): 1 is id, 3 is uid, 15 is
        // name_last. Adding a column needs both a name and a ? there, plus a bind here.
        Account account = (Account) o;
        // id and uid are the only values bound with bindLong and without a null branch; the other
        // thirteen are all strings.
        statement.bindLong(1, account.getId());
        String authV = account.getAuthV();
        // Example: an account whose getAuthV() returns null stores SQL NULL at position 2, not an
        // empty string.
        if (authV == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, authV);
        }
        statement.bindLong(3, account.getUid());
        String email = account.getEmail();
        if (email == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, email);
        }
        String phone = account.getPhone();
        if (phone == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, phone);
        }
        String addressLine1 = account.getAddressLine1();
        if (addressLine1 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, addressLine1);
        }
        String addressLine2 = account.getAddressLine2();
        if (addressLine2 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, addressLine2);
        }
        String city = account.getCity();
        if (city == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, city);
        }
        String state = account.getState();
        if (state == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, state);
        }
        String zip = account.getZip();
        if (zip == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, zip);
        }
        String countryLong = account.getCountryLong();
        if (countryLong == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, countryLong);
        }
        String countryShort = account.getCountryShort();
        if (countryShort == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, countryShort);
        }
        String url = account.getUrl();
        if (url == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, url);
        }
        // name_first at 14 and name_last at 15 are both strings, so swapping these two binds would
        // still compile and run but would store each name in the other column.
        String firstName = account.getFirstName();
        if (firstName == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, firstName);
        }
        String lastName = account.getLastName();
        if (lastName == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, lastName);
        }
    }
}
