package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.WeddingInvitation;

public final class InvitationDeleteAdapter
extends androidx.room.e_2 {
    @Override
    public final String b() {
        // Deletion matches on wedding_id only.
        return "DELETE FROM `Invitations` WHERE `wedding_id` = ?";
    }

    @Override
    public final void d(r1.f_2 statement, Object entity) {
        // Only weddingId is bound, and every other field of the entity is ignored.
        statement.H(1, ((WeddingInvitation) entity).weddingId);
    }

    protected InvitationDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
