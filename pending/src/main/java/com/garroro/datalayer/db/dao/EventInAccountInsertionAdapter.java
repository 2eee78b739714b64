package com.garroro.datalayer.db.dao;

import app.model.EventInAccount;

public final class EventInAccountInsertionAdapter extends androidx.room.f_2 {
    protected EventInAccountInsertionAdapter() {
        super(null);
    }

    /**
     * A row that clashes on a key replaces the existing one rather than being rejected.
     */
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `events_in_account` (`id`,`name`,`url`,`date`,`is_admin`,`guest_id`,`membership`) VALUES (?,?,?,?,?,?,?)";
    }

    // Binds one event row; null strings are bound as SQL NULL.
    @Override // androidx.room.f_2
    public final void d(r1.f_2 statement, Object o) {
        EventInAccount eventInAccount = (EventInAccount) o;
        // Positions 1 to 7 follow the column list in b().
        statement.H(1, eventInAccount.eventInAccountId);
        String name = eventInAccount.name;
        if (name == null) {
            statement.e0(2);
        } else {
            statement.l(2, name);
        }
        String url = eventInAccount.url;
        if (url == null) {
            statement.e0(3);
        } else {
            statement.l(3, url);
        }
        String date = eventInAccount.date;
        if (date == null) {
            statement.e0(4);
        } else {
            statement.l(4, date);
        }
        // true is stored as 1 and false as 0.
        statement.H(5, eventInAccount.isAdmin ? 1L : 0L);
        statement.H(6, eventInAccount.guestId);
        String membership = eventInAccount.membership;
        if (membership == null) {
            statement.e0(7);
        } else {
            statement.l(7, membership);
        }
    }
}
