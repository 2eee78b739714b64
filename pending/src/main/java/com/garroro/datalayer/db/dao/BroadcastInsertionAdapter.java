package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;

import app.model.Broadcast;

public final class BroadcastInsertionAdapter extends EntityInsertionAdapter<Broadcast> {
    @Override
    public final String createQuery() {
        // OR ABORT makes a broadcast with an existing id fail with a constraint error instead of
        // replacing the stored row.
        return "INSERT OR ABORT INTO `broadcasts` (`id`,`body`,`section`,`create_time`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(r1.f_2 stmt, Broadcast value) {
        stmt.H(1, value.id);
        if (value.body == null) {
            stmt.e0(2);
        } else {
            stmt.l(2, value.body);
        }

        if (value.section == null) {
            stmt.e0(3);
        } else {
            stmt.l(3, value.section);
        }

        stmt.H(4, value.createTime);
    }

    protected BroadcastInsertionAdapter() {
        super(null);
    }
}
