/*
 * Room access to the servererror table: add, change or remove single rows, clear the table, and
 * read back every row.
 */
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
     * A clashing insert is silently skipped, unlike update, which aborts.
     */
    @Insert(entity = ServerSyncError::class, onConflict = OnConflictStrategy.IGNORE)
    fun insert(error : ServerSyncError)

    /**
     * ABORT fails when the change clashes on a unique constraint.
     */
    @Update(entity = ServerSyncError::class, onConflict = OnConflictStrategy.ABORT)
    fun update(error : ServerSyncError)

    @Delete(entity = ServerSyncError::class)
    fun delete(error : ServerSyncError)

    @Query("delete from servererror")
    fun deleteAllServerErrors()

    /**
     * The query runs on each read, and the list is empty when the table has no rows.
     */
    @get:Query("select * from servererror")
    val allServerSyncError : MutableList<ServerSyncError>
}
