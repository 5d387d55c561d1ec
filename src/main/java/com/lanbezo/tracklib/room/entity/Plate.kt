package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class Plate {

    @ColumnInfo(name = "plate_key")
    @PrimaryKey
    @JvmField
    var plate_key: Int = 0

    @ColumnInfo(name = "_line_key")
    var lineKey: Long = 0

    @ColumnInfo(name = "_plate")
    var plate: String? = null

    /**
     * Null until the plate is checked; then whether it was scanned.
     */
    @ColumnInfo(name = "_scanned")
    var scanned: Boolean? = null

}
