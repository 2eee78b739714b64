package com.garroro.datalayer.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.MainEvent;

/**
 * Writes every column of one MainEvent over the `events` row with the same id. The 35 SET values
 * are bound exactly as EventInsertAdapter binds its VALUES; the id of the WHERE clause is the 36th.
 */
public final class EventUpdateAdapter extends EntityDeletionOrUpdateAdapter<MainEvent> {
    public final EventInsertAdapter columnBinder;

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `events` SET `id` = ?,`is_current` = ?,`account_id` = ?,`type` = ?,`name` = ?,`code` = ?,`date_start` = ?,`date_end` = ?,`hash` = ?,`timezone` = ?,`layout` = ?,`slug` = ?,`welcome` = ?,`theme_id` = ?,`is_legacy` = ?,`is_public` = ?,`is_verify_guest` = ?,`is_searchable` = ?,`is_indexable` = ?,`is_guestlist_match` = ?,`is_rsvp_no_email` = ?,`font_id` = ?,`font_package` = ?,`guest_upload` = ?,`email_name` = ?,`seo_name` = ?,`owner_uid` = ?,`custom_domain` = ?,`default_plus_one` = ?,`is_demo` = ?,`url` = ?,`countdown_id` = ?,`is_show_wizard` = ?,`membership` = ?,`status` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MainEvent entity) {
        this.columnBinder.bind(statement, entity);
        statement.bindLong(36, entity.getId());
    }

    protected EventUpdateAdapter(RoomDatabase __db) {
        super(__db);
        this.columnBinder = new EventInsertAdapter(__db);
    }
}
