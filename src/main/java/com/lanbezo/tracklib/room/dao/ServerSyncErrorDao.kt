package com.lanbezo.tracklib.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanbezo.tracklib.room.entity.ServerSyncError

@Dao
interface ServerSyncErrorDao {

    /**
     * IGNORE skips an error whose key already exists, without failing.
     */
    @Insert(entity = ServerSyncError::class, onConflict = OnConflictStrategy.IGNORE)
    fun insert(error : ServerSyncError)

    /**
     * REPLACE deletes any row clashing on a unique constraint before writing this one.
     */
    @Update(entity = ServerSyncError::class, onConflict = OnConflictStrategy.REPLACE)
    fun update(error : ServerSyncError)

    @Delete(entity = ServerSyncError::class)
    fun delete(error : ServerSyncError)

    /**
     * Empties the whole table, unlike delete, which removes one error.
     */
    @Query("DELETE FROM server_sync_errors")
    fun deleteAllServerErrors()

    @get:Query("SELECT * FROM server_sync_errors")
    val allServerSyncError : MutableList<ServerSyncError>
}
