package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "crumb")
data class Crumb(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long = 0,
    @ColumnInfo(name = "_encodedCSV") val encodedCSV: String,
    @ColumnInfo(name = "_routeKey") val routeKey: Long,
    @ColumnInfo(name = "_date") val date: Long
)
