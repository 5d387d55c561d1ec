/*
 * Maps a delivery row for Room: a generated key, the stop and site it belongs to by key, and its
 * type, code, note and signing state.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class Delivery {

    /**
     * Null until stored, so Room assigns the key on insert.
     */
    @ColumnInfo(name = "_key")
    @PrimaryKey(autoGenerate = true)
    var key: Long? = null

    @ColumnInfo(name = "_stop_key")
    var stopKey: Long? = null

    @ColumnInfo(name = "_site_key")
    var siteKey: Long? = null

    @ColumnInfo(name = "_type")
    var type: String? = null

    @ColumnInfo(name = "_delivery_cd")
    var deliveryCd: String? = null

    @ColumnInfo(name = "_delivery_note")
    var deliveryNote: String? = null

    /**
     * 1 while the delivery is part of the signature being taken.
     */
    @ColumnInfo(name = "_signing")
    var signing: Int? = null

}
