/*
 * Maps a window row for Room: an id the caller supplies and the text shown for it.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class Window {

    @ColumnInfo(name = "_id")
    @PrimaryKey
    var id: Int? = null

    @ColumnInfo(name = "_display")
    var display: String? = null

}
