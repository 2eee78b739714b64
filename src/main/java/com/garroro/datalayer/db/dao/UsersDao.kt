/*
 * Room access to the users table, which updateUser keeps to the single given user by clearing it
 * and inserting inside one transaction. observeUsers and getCurrentUser read that row without a
 * filter, one as LiveData and one synchronously.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.garroro.datalayer.db.dto.User

@Dao
interface UsersDao {

    @Query("SELECT * FROM users")
    fun observeUsers(): LiveData<User?>

    @Insert
    suspend fun insertUser(user: User)

    @Delete
    suspend fun deleteUser(user: User)

    @Query("DELETE FROM users")
    suspend fun deleteAllUsers()

    @Transaction
    suspend fun updateUser(user: User){
        deleteAllUsers()
        insertUser(user)
    }

    /**
     * Not suspending and not LiveData, so it blocks the calling thread; Room rejects it on the
     * main thread unless main-thread queries are allowed.
     */
    @Query("SELECT * FROM users")
    fun getCurrentUser(): User

}
