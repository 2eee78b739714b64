/*
 * Turns a WidgetType into the twelve bound values of an upsert on `widget_types`. Room calls
 * createQuery to compile the statement and bind once per entity.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.WidgetType;

/**
 * Binds one WidgetType into an INSERT OR REPLACE on `widget_types`. The type is stored by its enum
 * constant name, which WidgetTypeQuery reads back with valueOf.
 */
public final class WidgetTypeInsertAdapter extends EntityInsertionAdapter<WidgetType> {
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes with a unique key and writes the new one.
        // Repeated inserts of the same type therefore overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `widget_types` (`id`,`name`,`title`,`desc`,`instructions`,`type`,`location`,`fa_icon`,`confugurable`,`link`,`link_name`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, WidgetType entity) {
        // The bind indexes follow the column order of the query above, starting at 1.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        bindNullable(statement, 3, entity.getTitle());
        bindNullable(statement, 4, entity.getDesc());
        bindNullable(statement, 5, entity.getInstructions());
        statement.bindString(6, entity.getType().name());
        statement.bindString(7, entity.getLocation());
        bindNullable(statement, 8, entity.getFaIcon());
        // The boolean is stored as the integer 1 or 0.
        statement.bindLong(9, entity.getConfugurable() ? 1 : 0);
        bindNullable(statement, 10, entity.getLink());
        bindNullable(statement, 11, entity.getLinkName());
        statement.bindLong(12, entity.getPosition());
    }

    /**
     * Text columns that may be empty are bound with bindNull when the value is null, so they never
     * reach bindString with null.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    protected WidgetTypeInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
