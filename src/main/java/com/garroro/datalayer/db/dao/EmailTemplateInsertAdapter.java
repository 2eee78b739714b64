package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.model.EmailTemplate;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EmailTemplateInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE swaps out a row with the same id instead of failing. The column order fixes
        // bind indexes 1 to 6 in bind().
        return "INSERT OR REPLACE INTO `email_templates` (`id`,`event_id`,`name`,`subject`,`url`,`modify_time`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        EmailTemplate emailTemplate = (EmailTemplate) entity;
        // The bind indexes follow the column list in createQuery(). Reordering one means reordering the
        // other.
        statement.bindLong(1, emailTemplate.getId());
        statement.bindLong(2, emailTemplate.getEventId());
        String name = emailTemplate.getName();
        // Nullable text goes through bindNull, so a null field is stored as SQL NULL.
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, name);
        }
        String subject = emailTemplate.getSubject();
        if (subject == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, subject);
        }
        String url = emailTemplate.getUrl();
        if (url == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, url);
        }
        statement.bindLong(6, emailTemplate.getModifyTime());
    }

    protected EmailTemplateInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
