package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garroro.datalayer.db.dto.Widgets
import com.garroro.datalayer.db.dto.WidgetsGalleryItems
import com.garroro.datalayer.db.dto.WidgetsWithGallery

@Dao
interface TravelDao {
    // ⚡ Hotéis por id (LiveData para observação)
    @Query("SELECT * FROM destination_hotels WHERE idDestination = :id ORDER BY nameHotel ASC")
    fun observeHotels(id: Int): LiveData<List<WidgetsWithGallery>>

    // ⚡ Viagens por id
    @Query("SELECT * FROM destination_travels WHERE idGuide = :id ORDER BY nameTravel ASC")
    fun observeTravels(id: Int): LiveData<List<WidgetsWithGallery>>

    // → Insere widgets
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWidgets(widgets: List<WidgetsGalleryItems>)

    // → Insere hotéis
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHotels(hotels: List<Widgets>)

    // → Limpa widgets
    @Query("DELETE FROM widgetsGalleryItems")
    suspend fun clearWidgets()

    @Query("DELETE FROM destination_hotels WHERE idDestination = :id")
    suspend fun deleteHotels(id: Int)

    @Query("DELETE FROM destination_hotels WHERE idGuide = :id")
    suspend fun deleteTravels(id: Int)

    // → Limpa os registros do id e insere a nova lista
    @Transaction
    suspend fun updateHotelsData(id: Int, hotels: List<Widgets>) {
        // Only this id's rows are removed, so other destinations keep their hotels. The shared
        // transaction stops observeHotels from emitting the emptied list before the insert.
        deleteHotels(id)
        insertHotels(hotels)
    }

    // → Limpa os registros do id e insere a nova lista
    @Transaction
    suspend fun updateTravelData(id: Int, items: List<Widgets>) {
        // Delete and insert commit together, so a failing insert keeps the rows matching this id.
        deleteTravels(id)
        insertHotels(items)
    }
}
