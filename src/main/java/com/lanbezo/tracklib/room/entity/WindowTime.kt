/*
 * Maps one time span of a window for Room, holding the window's id and a start and an end.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class WindowTime {

    @ColumnInfo(name = "_id")
    @PrimaryKey
    var id: Int? = null

    /**
     * Same Int? type as Window's id.
     */
    @ColumnInfo(name = "_window_id")
    var windowId: Int? = null

    /**
     * The window's start and end, in seconds.
     */
    @ColumnInfo(name = "_startSec")
    var startSec: Long = 0

    @ColumnInfo(name = "_endSec")
    var endSec: Long = 0

}
