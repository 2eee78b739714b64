/*
 * Deletes an invitation row by matching its wedding_id; Room calls bind for each entity passed to
 * handle.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import app.model.WeddingInvitation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InvitationDeleteAdapter
extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Invitations` WHERE `wedding_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only the id is bound, so the single placeholder is position 1.
        statement.bindLong(1, ((WeddingInvitation) entity).getWeddingId());
    }

    protected InvitationDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
