package com.lanbezo.tracklib.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbezo.tracklib.room.entity.Crumb

@Dao
interface CrumbDao {

    /**
     * IGNORE silently skips a crumb whose key already exists.
     */
    @Insert(entity = Crumb::class, onConflict = OnConflictStrategy.IGNORE)
    fun insert(crumb : Crumb)

    @Delete(entity = Crumb::class)
    fun deleteCrumbs(crumbs : List<Crumb>)

    /**
     * Loads every crumb in one list, oldest first.
     */
    @get:Query("SELECT * FROM crumb ORDER BY _date")
    val allCrumbs : MutableList<Crumb>

    // Oldest crumbs first, at most the given quantity
    @Query("SELECT * FROM crumb  ORDER BY _date LIMIT :quantity")
    fun getCrumbs(quantity : Long) : MutableList<Crumb>

    /**
     * Counts the rows; returns zero on an empty table.
     */
    @get:Query("SELECT COUNT(*) FROM  crumb")
    val totalCrumbs : Long
}
