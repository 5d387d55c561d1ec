/*
 * Room access to the prompt table: insert, clear it, or find one row by type.
 */
package com.lanbezo.tracklib.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbezo.tracklib.room.entity.Prompt

@Dao
interface PromptDao {

    @Insert(entity = Prompt::class, onConflict = OnConflictStrategy.IGNORE)
    fun insert(item : Prompt)

    //Clear the table
    @Query("DELETE FROM prompt")
    fun nukeTable()

    /**
     * Returns null when no row has that type.
     */
    @Query("SELECT * FROM prompt WHERE type = :promptType LIMIT 1")
    fun getPromptTypeValue(promptType : String) : Prompt?
}
