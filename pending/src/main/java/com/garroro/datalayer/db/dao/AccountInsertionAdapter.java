package com.garroro.datalayer.db.dao;

import app.model.Account;

public final class AccountInsertionAdapter extends androidx.room.f_2 {
    protected AccountInsertionAdapter() {
        super(null);
    }

    /**
     * With INSERT OR REPLACE, a row that clashes on a primary key or unique constraint replaces
     * the stored one instead of failing.
     */
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `accounts` (`id`,`authv`,`uid`,`email`,`phone`,`addr1`,`addr2`,`city`,`state`,`zip`,`country_long`,`country_short`,`url`,`name_first`,`name_last`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds one account row; null strings are bound as SQL NULL.
    @Override // androidx.room.f_2
    public final void d(r1.f_2 statement, Object o) {
        // Bind indexes are 1-based and follow the column list in b(): 1 is id, 3 is uid, 15 is
        // name_last. Adding a column needs both a name and a ? there, plus a bind here.
        Account account = (Account) o;
        // id and uid are bound as numbers, with no null handling.
        statement.H(1, account.id);
        String authV = account.authV;
        if (authV == null) {
            statement.e0(2);
        } else {
            statement.l(2, authV);
        }
        statement.H(3, account.uid);
        String email = account.email;
        if (email == null) {
            statement.e0(4);
        } else {
            statement.l(4, email);
        }
        String phone = account.phone;
        if (phone == null) {
            statement.e0(5);
        } else {
            statement.l(5, phone);
        }
        String addressLine1 = account.addressLine1;
        if (addressLine1 == null) {
            statement.e0(6);
        } else {
            statement.l(6, addressLine1);
        }
        String addressLine2 = account.addressLine2;
        if (addressLine2 == null) {
            statement.e0(7);
        } else {
            statement.l(7, addressLine2);
        }
        String city = account.city;
        if (city == null) {
            statement.e0(8);
        } else {
            statement.l(8, city);
        }
        String state = account.state;
        if (state == null) {
            statement.e0(9);
        } else {
            statement.l(9, state);
        }
        String zip = account.zip;
        if (zip == null) {
            statement.e0(10);
        } else {
            statement.l(10, zip);
        }
        String countryLong = account.countryLong;
        if (countryLong == null) {
            statement.e0(11);
        } else {
            statement.l(11, countryLong);
        }
        String countryShort = account.countryShort;
        if (countryShort == null) {
            statement.e0(12);
        } else {
            statement.l(12, countryShort);
        }
        String url = account.url;
        if (url == null) {
            statement.e0(13);
        } else {
            statement.l(13, url);
        }
        String firstName = account.firstName;
        if (firstName == null) {
            statement.e0(14);
        } else {
            statement.l(14, firstName);
        }
        String lastName = account.lastName;
        if (lastName == null) {
            statement.e0(15);
        } else {
            statement.l(15, lastName);
        }
    }
}
