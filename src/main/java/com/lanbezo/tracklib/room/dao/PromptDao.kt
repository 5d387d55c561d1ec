package com.lanbezo.tracklib.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanbezo.tracklib.room.entity.Prompt

@Dao
interface PromptDao {

    /**
     * IGNORE drops a conflicting prompt without error, keeping the stored row.
     */
    @Insert(entity = Prompt::class, onConflict = OnConflictStrategy.IGNORE)
    fun insert(item : Prompt)

    /**
     * Changes only these four columns; nothing happens if rowId matches no row.
     */
    @Query("UPDATE prompts SET type = :type, code = :code, style = :style, message =:message WHERE prompt_id = :rowId")
    fun insertValues(type : String, code : String, style : String, message : String, rowId : Long)

    /**
     * Matches by primary key; a prompt not yet stored is left unwritten.
     */
    @Update(entity = Prompt::class, onConflict = OnConflictStrategy.REPLACE)
    fun update(item : Prompt)

    @Delete(entity = Prompt::class)
    fun delete(item : Prompt)

    @Query("DELETE FROM prompts WHERE prompt_id = :rowId")
    fun deleteFromId(rowId : Long)

    //Clear the table
    @Query("DELETE FROM prompts")
    fun nukeTable()

    @get:Query("SELECT * FROM prompts")
    val allPrompt : MutableList<Prompt>

    /**
     * Without ORDER BY, which row matches when several share a type is unspecified.
     */
    @Query("SELECT * FROM prompts WHERE type = :promptType LIMIT 1")
    fun getPromptTypeValue(promptType : String) : Prompt

    @get:Query("SELECT * FROM prompts WHERE type = 'optimization_type' LIMIT 1")
    val optimizationTypeValue : Prompt
}
