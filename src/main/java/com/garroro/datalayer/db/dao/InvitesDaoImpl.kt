/*
 * Implements InvitesDao directly against a RoomDatabase. One shared column binder serves two
 * insert adapters, a replace one for single invites and an abort one for lists. A shared delete
 * statement clears the table. observeInvites turns each query result back into Invite objects, and
 * the same DateFormatHolder is used to write and to read the date column so the text round-trips.
 * updateData wraps the interface's delete-then-insert default in withTransaction.
 */
package com.garroro.datalayer.db.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import converters.DateFormatHolder
import app.model.Invite
import java.util.Date
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class InvitesDaoImpl(
    internal val __db: RoomDatabase,
) : InvitesDao {
    /**
     * Used both in bindInvite and when reading rows; dates are stored as text through its
     * formatter, so reads only parse what this formatter wrote.
     */
    internal val __dateFormatHolder: DateFormatHolder = DateFormatHolder()

    /**
     * Backs insertInvite; INSERT OR REPLACE drops any row with a conflicting key before writing
     * the new one.
     */
    private val __insertAdapterOfInvite: EntityInsertionAdapter<Invite>

    /**
     * Backs insertInvites; INSERT OR ABORT makes a duplicate key throw, which ends the list insert
     * without marking the transaction successful.
     */
    private val __insertAdapterOfInvite_1: EntityInsertionAdapter<Invite>

    /**
     * Acquired and released around each deleteAllInvites call so the compiled statement is reused.
     */
    private val __deleteAllStatement: SharedSQLiteStatement

    init {
        this.__insertAdapterOfInvite = object : EntityInsertionAdapter<Invite>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `invites` (`id`,`hash_id`,`title`,`host`,`date`,`text`,`video`,`is_show_footer`,`is_show_rsvp`,`url`,`views`,`create_time`,`modify_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement?, entity: Invite) {
                // Both adapters share one binder, so the placeholder order must match the column
                // list in both INSERT strings.
                bindInvite(statement!!, entity)
            }
        }
        this.__insertAdapterOfInvite_1 = object : EntityInsertionAdapter<Invite>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `invites` (`id`,`hash_id`,`title`,`host`,`date`,`text`,`video`,`is_show_footer`,`is_show_rsvp`,`url`,`views`,`create_time`,`modify_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement?, entity: Invite) {
                bindInvite(statement!!, entity)
            }
        }
        this.__deleteAllStatement = InviteDeleteAllStatement(__db)
    }

    /**
     * Fills placeholders 1 to 13 in the column order of the INSERT strings; nullable text fields
     * bind SQL NULL when absent.
     */
    private fun bindInvite(statement: SupportSQLiteStatement, entity: Invite) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpHashId: String? = entity.hashId
        if (_tmpHashId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpHashId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpTitle)
        }
        val _tmpHost: String? = entity.host
        if (_tmpHost == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpHost)
        }
        // The date is never null here and is always written as formatted text, for example a Date
        // is turned into the formatter's string pattern before binding.
        val _tmp: String = __dateFormatHolder.formatter.format(entity.date)
        statement.bindString(5, _tmp)
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpText)
        }
        val _tmpVideo: String? = entity.video
        if (_tmpVideo == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpVideo)
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type.
        val _tmp_1: Int = if (entity.isShowFooter) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isShowRSVP) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpUrl)
        }
        // Int id and views widen to Long for bindLong; createTime and modifyTime are already Long.
        statement.bindLong(11, entity.views.toLong())
        statement.bindLong(12, entity.createTime)
        statement.bindLong(13, entity.modifyTime)
    }

    /**
     * The true flag runs the work on Room's transaction executor; the explicit begin and end keep
     * every row of the list in one transaction, so one failing row leaves none inserted.
     */
    public override suspend fun insertInvites(invites: List<Invite>): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertAdapterOfInvite_1.insert(invites)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * The statement is released only after endTransaction, in finally, so it returns to the pool
     * even when the delete throws.
     */
    public override suspend fun deleteAllInvites(): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __deleteAllStatement.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __deleteAllStatement.release(_stmt)
        }
    })

    /**
     * withTransaction makes the delete and the insert in the default updateData atomic; if
     * insertInvites throws on a duplicate id, the delete is rolled back and the old invites
     * remain.
     */
    public override suspend fun updateData(invites: List<Invite>): Unit = __db.withTransaction {
        super.updateData(invites)
    }

    public override fun observeInvites(): LiveData<List<Invite>> {
        val _sql: String = "select * from invites order by modify_time desc"
        // The query has zero bind arguments and is acquired once, then reused by every
        // recomputation of the LiveData.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The callable reruns whenever the invalidation tracker reports a change to the invites
        // table while the LiveData is active; false means the read is not wrapped in a
        // transaction.
        return __db.invalidationTracker.createLiveData(arrayOf("invites"), false, object : Callable<List<Invite>> {
            override fun call(): List<Invite> {
                val _cursor: Cursor = __db.query(_statement)
                try {
                    // Column indexes are looked up by name once per run; a missing column throws
                    // IllegalArgumentException before any row is read.
                    val _columnIndexOfId: Int = _cursor.getColumnIndexOrThrow("id")
                    val _columnIndexOfHashId: Int = _cursor.getColumnIndexOrThrow("hash_id")
                    val _columnIndexOfTitle: Int = _cursor.getColumnIndexOrThrow("title")
                    val _columnIndexOfHost: Int = _cursor.getColumnIndexOrThrow("host")
                    val _columnIndexOfDate: Int = _cursor.getColumnIndexOrThrow("date")
                    val _columnIndexOfText: Int = _cursor.getColumnIndexOrThrow("text")
                    val _columnIndexOfVideo: Int = _cursor.getColumnIndexOrThrow("video")
                    val _columnIndexOfIsShowFooter: Int = _cursor.getColumnIndexOrThrow("is_show_footer")
                    val _columnIndexOfIsShowRSVP: Int = _cursor.getColumnIndexOrThrow("is_show_rsvp")
                    val _columnIndexOfUrl: Int = _cursor.getColumnIndexOrThrow("url")
                    val _columnIndexOfViews: Int = _cursor.getColumnIndexOrThrow("views")
                    val _columnIndexOfCreateTime: Int = _cursor.getColumnIndexOrThrow("create_time")
                    val _columnIndexOfModifyTime: Int = _cursor.getColumnIndexOrThrow("modify_time")
                    val _result: MutableList<Invite> = mutableListOf<Invite>()
                    // An empty table gives an empty list, not null.
                    while (_cursor.moveToNext()) {
                        val _item: Invite
                        val _tmpId: Int
                        _tmpId = _cursor.getLong(_columnIndexOfId).toInt()
                        val _tmpHashId: String?
                        if (_cursor.isNull(_columnIndexOfHashId)) {
                            _tmpHashId = null
                        } else {
                            _tmpHashId = _cursor.getString(_columnIndexOfHashId)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                        }
                        val _tmpHost: String?
                        if (_cursor.isNull(_columnIndexOfHost)) {
                            _tmpHost = null
                        } else {
                            _tmpHost = _cursor.getString(_columnIndexOfHost)
                        }
                        val _tmp: Date
                        val _tmp_1: String?
                        _tmp_1 = _cursor.getString(_columnIndexOfDate)
                        // Parses the text written by bindInvite back into a Date with the same
                        // formatter.
                        _tmp = __dateFormatHolder.formatter.parse(_tmp_1)
                        val _tmpText: String?
                        if (_cursor.isNull(_columnIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _cursor.getString(_columnIndexOfText)
                        }
                        val _tmpVideo: String?
                        if (_cursor.isNull(_columnIndexOfVideo)) {
                            _tmpVideo = null
                        } else {
                            _tmpVideo = _cursor.getString(_columnIndexOfVideo)
                        }
                        val _tmpIsShowFooter: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getLong(_columnIndexOfIsShowFooter).toInt()
                        // Any nonzero stored value counts as true, for example 2 reads as true and
                        // 0 as false.
                        _tmpIsShowFooter = _tmp_2 != 0
                        val _tmpIsShowRSVP: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getLong(_columnIndexOfIsShowRSVP).toInt()
                        _tmpIsShowRSVP = _tmp_3 != 0
                        val _tmpUrl: String?
                        if (_cursor.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _cursor.getString(_columnIndexOfUrl)
                        }
                        val _tmpViews: Int
                        // Stored as Long but narrowed to Int, matching the Int field that
                        // bindInvite widened.
                        _tmpViews = _cursor.getLong(_columnIndexOfViews).toInt()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime)
                        val _tmpModifyTime: Long
                        _tmpModifyTime = _cursor.getLong(_columnIndexOfModifyTime)
                        // hash_id and title are forced non-null here, so a row holding NULL in
                        // either column throws NullPointerException while building the list.
                        _item =
                            Invite(_tmpId, _tmpHashId!!, _tmpTitle!!, _tmpHost, _tmp, _tmpText, _tmpVideo, _tmpIsShowFooter, _tmpIsShowRSVP, _tmpUrl, _tmpViews, _tmpCreateTime, _tmpModifyTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed in finally so the cursor is released even when a column lookup or
                    // date parse throws.
                    _cursor.close()
                }
            }

            // Returns the pooled query to Room when the callable object is garbage collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    public override suspend fun insertInvite(invite: Invite): Long = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            // Returns the SQLite row id of the written row, also when it replaced an existing one.
            val _result: Long = __insertAdapterOfInvite.insertAndReturnId(invite)
            __db.setTransactionSuccessful()
            _result
        } finally {
            __db.endTransaction()
        }
    })
}
