/*
 * Mutable photo record with Room column names, an upload flag and a nested pair of reference and
 * path.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class Photo {

    @ColumnInfo(name = "key")
    @PrimaryKey(autoGenerate = true)
    var key = 0

    @ColumnInfo(name = "_signature_id")
    var signatureId: Long = 0

    @ColumnInfo(name = "_path")
    var path: String? = null

    /**
     * Starts false, so a new photo counts as not uploaded.
     */
    @ColumnInfo(name = "_uploaded")
    var uploaded: Boolean = false


    data class UnSyncPhoto(val _reference: String, val _path: String)

}
