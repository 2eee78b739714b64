/*
 * Deletes one sections row by section_id; SQLite table names ignore case, so `Sections` is that
 * table.
 */
package com.garroro.datalayer.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Section

class SectionDeleteAdapter(
    __db: RoomDatabase
) : EntityDeletionOrUpdateAdapter<Section>(__db) {
    protected override fun createQuery(): String = "DELETE FROM `Sections` WHERE `section_id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: Section) {
        // Only the id is bound; other fields are ignored.
        statement.bindLong(1, entity.sectionId.toLong())
    }
}
