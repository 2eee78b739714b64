package com.garroro.datalayer.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import app.model.USState

@Dao
interface StatesDao {
    // ⚡ Observa todos os estados alfabeticamente
    @Query("SELECT * FROM states ORDER BY nameState ASC")
    fun observeStates(): Flow<List<USState>>

    // → Insere a lista de estados
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateStates(states: List<USState>)

    @Query("DELETE FROM states")
    suspend fun deleteAll()

    // → Limpa tabela e insere nova lista
    @Transaction
    suspend fun updateData(states: List<USState>) {
        // Both steps share one transaction, so observeStates never emits the empty table between
        // them, and an empty list leaves the table empty.
        deleteAll()
        updateStates(states)
    }
}
