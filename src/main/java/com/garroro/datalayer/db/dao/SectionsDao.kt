/*
 * Room contract for the sections table, implemented by SectionsDaoImpl with the same SQL; its
 * LiveData reads re-emit after writes change the table.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.Section

@Dao
interface SectionsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSections(sections: List<Section>)
    @Query("delete from sections ")
    suspend fun deleteAllSections()

    /**
     * Allowed sections first, then by rising weight.
     */
    @Query("select * from sections order by allowed desc, weight asc")
    fun getSections(): LiveData<List<Section>>

    @Delete
    suspend fun deleteSection(section: Section)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSection(section: Section):Long

    /**
     * Matches the stored type text exactly; the LiveData holds the first matching row or null.
     */
    @Query("select * from sections where type=:type")
    fun getSectionsByType(type:String?): LiveData<Section?>

    /**
     * Delete then insert; SectionsDaoImpl runs this body inside one transaction.
     */
    @Transaction
    suspend fun updateData(sections: List<Section>) {
        deleteAllSections()
        insertSections(sections)
    }
}
