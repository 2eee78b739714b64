/*
 * Binds a KeyPerson to Room's key_people insert statement. With INSERT OR REPLACE, inserting a
 * person whose key already exists replaces the stored row, which lets a whole list be rewritten in
 * one pass.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.KeyPerson;

public final class KeyPersonInsertAdapter extends EntityInsertionAdapter {
    protected KeyPersonInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `key_people` (`id`,`group_id`,`event_id`,`position`,`name_first`,`name_last`,`title`,`desc`,`url`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        KeyPerson keyPerson = (KeyPerson) obj;
        // Indexes 1 to 10 must follow the column list in createQuery: id, group_id, event_id and
        // position are numeric, and name_first through thumbnail are text.
        statement.bindLong(1, keyPerson.getId());
        statement.bindLong(2, keyPerson.getGroupId());
        statement.bindLong(3, keyPerson.getEventId());
        statement.bindLong(4, keyPerson.getPosition());
        // Each text column binds NULL when its value is absent. For example, a person with no url
        // binds NULL at 9 while indexes 5 to 8 and 10 still get their strings.
        String nameFirst = keyPerson.getFirstName();
        if (nameFirst == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, nameFirst);
        }
        String nameLast = keyPerson.getLastName();
        if (nameLast == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, nameLast);
        }
        String title = keyPerson.getTitle();
        if (title == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, title);
        }
        String desc = keyPerson.getDesc();
        if (desc == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, desc);
        }
        String url = keyPerson.getUrl();
        if (url == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, url);
        }
        String thumbnail = keyPerson.getThumbnail();
        if (thumbnail == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, thumbnail);
        }
    }
}
