package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a route deletes its crumbs through the cascade. The routeKey index keeps that cascade
 * and per-route lookups from scanning the whole table.
 */
@Entity(
    tableName = "crumb",
    foreignKeys = [
        ForeignKey(
            entity = Route::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("routeKey"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("routeKey")]
)
data class Crumb(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "encoded_csv") val encodedCSV: String,
    @ColumnInfo(name = "routeKey") val routeKey: Long,
    @ColumnInfo(name = "date") val date: Long
)
