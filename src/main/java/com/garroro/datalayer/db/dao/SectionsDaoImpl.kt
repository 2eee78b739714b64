/*
 * Hand-written Room implementation of SectionsDao. Writes go through CoroutinesRoom.execute, each
 * running its adapter or shared statement inside its own begin, mark-successful, end transaction,
 * while updateData runs the interface's delete-then-insert body inside withTransaction so both
 * steps commit together. Reads build a pooled RoomSQLiteQuery and hand it to SectionsListCallable
 * or SingleSectionCallable, which the invalidation tracker re-runs whenever sections changes. The
 * insert column order here and the Section constructor calls in the callables must stay in step
 * with Section.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Section
import java.util.concurrent.Callable

/**
 * __db is public because both callables open their cursors through it.
 */
class SectionsDaoImpl(
    val __db: RoomDatabase
) : SectionsDao {

    /**
     * Deletes by section_id; only deleteSection uses it.
     */
    private val __updateAdapterSection: EntityDeletionOrUpdateAdapter<Section> =
        SectionDeleteAdapter(__db)

    /**
     * INSERT OR REPLACE writes all eleven columns, so a row with a clashing key is overwritten
     * instead of failing; placeholder n takes bind index n.
     */
    private val __insertionAdapterOfSection: EntityInsertionAdapter<Section> =
        object : EntityInsertionAdapter<Section>(__db) {
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Sections` (`section_id`,`title`,`type`,`enabled`,`weight`,`url`,`url_t`,`width`,`height`,`text`,`allowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // A null field is bound as NULL, so a null title is stored as NULL, not as text.
            public override fun bind(statement: SupportSQLiteStatement?, entity: Section) {
                statement!!.bindLong(1, entity.sectionId.toLong())
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpTitle)
                }
                // The enum is stored by name, which MenuTypes.valueOf turns back into the constant
                // when reading.
                val _tmp: String = entity.type.name
                statement.bindString(3, _tmp)
                statement.bindLong(4, entity.enabled.toLong())
                statement.bindLong(5, entity.weight.toLong())
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpUrl)
                }
                val _tmpUrlThumbnail: String? = entity.urlThumbnail
                if (_tmpUrlThumbnail == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpUrlThumbnail)
                }
                val _tmpWidth: Int? = entity.width
                if (_tmpWidth == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpWidth.toLong())
                }
                val _tmpHeight: Int? = entity.height
                if (_tmpHeight == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpHeight.toLong())
                }
                val _tmpText: String? = entity.text
                if (_tmpText == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpText)
                }
                // Stored as 1 or 0; readers treat any nonzero value as true.
                val _tmp_1: Int = if (entity.allowed) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
            }
        }

    private val __preparedStmtOfDeleteAllSections: SharedSQLiteStatement =
        DeleteAllSectionsStatement(__db)

    /**
     * One transaction for the whole list: if any row fails, none of them stay.
     */
    public override suspend fun insertSections(sections: List<Section>): Unit =
        CoroutinesRoom.execute(__db, false, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfSection.insert(sections)
                    // Marking success before endTransaction is what commits; an exception skips
                    // it, so endTransaction rolls back.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })

    public override suspend fun deleteAllSections(): Unit = CoroutinesRoom.execute(__db, false,
        object : Callable<Unit> {
            public override fun call() {
                // Acquired before the transaction and released in finally, so the shared statement
                // goes back even when the delete throws.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllSections.acquire()
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteAllSections.release(_stmt)
                }
            }
        })

    /**
     * withTransaction wraps the default delete-then-insert body and the inner transactions nest
     * inside it, so observers never see the table empty and a failed insert also undoes the
     * delete.
     */
    public override suspend fun updateData(sections: List<Section>): Unit =
        __db.withTransaction { super@SectionsDaoImpl.updateData(sections) }

    public override fun getSections(): LiveData<List<Section>> {
        val _sql: String = "select * from sections order by allowed desc, weight asc"
        // No arguments to bind; the callable's finalize releases this query, not this method,
        // because the LiveData re-runs it after each sections change.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("sections"), false, SectionsListCallable(this, _statement))
    }

    public override suspend fun deleteSection(section: Section): Unit = CoroutinesRoom.execute(__db,
        false, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // A section with no matching row changes nothing.
                    __updateAdapterSection.handle(section)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })

    public override suspend fun insertSection(section: Section): Long = CoroutinesRoom.execute(__db,
        false, object : Callable<Long> {
            public override fun call(): Long {
                __db.beginTransaction()
                try {
                    // The SQLite rowid of the inserted row.
                    val _result: Long = __insertionAdapterOfSection.insertAndReturnId(section)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })

    public override fun getSectionsByType(type: String?): LiveData<Section?> {
        val _sql: String = "select * from sections where type=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null type binds NULL, and type = NULL is never true in SQL, so the LiveData then
        // always holds null.
        if (type == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, type)
        }
        return __db.invalidationTracker.createLiveData(arrayOf("sections"), false, SingleSectionCallable(this, _statement))
    }
}
