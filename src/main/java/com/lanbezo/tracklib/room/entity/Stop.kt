/*
 * Maps a stop row for Room. It links a site, a base delivery, a signature and a window by key, and
 * holds the stop's planned flag and sort position. StopQueryModel carries the stop's fields
 * together with data for display in lists.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class Stop {

    /**
     * Null until stored, so Room generates the key on insert.
     */
    @ColumnInfo(name = "_key")
    @PrimaryKey(autoGenerate = true)
    var key: Int? = null

    @ColumnInfo(name = "_site_key")
    var siteKey: Long? = null

    @ColumnInfo(name = "_planned")
    var planned: Boolean? = null

    @ColumnInfo(name = "_sort")
    var sort: Int? = null

    @ColumnInfo(name = "_base_delivery_key")
    var baseDeliveryKey: Long? = null

    /**
     * Null until the stop is signed.
     */
    @ColumnInfo(name = "_signature_key")
    var signatureKey: Long? = null

    /**
     * Same Int? type as the ids of Window and WindowTime.
     */
    @ColumnInfo(name = "_window_id")
    var windowId: Int? = null


    /**
     * A stop with its site's name and address and its number of deliveries.
     */
    data class StopQueryModel(
        val id: Long,
        val siteKey: Long?,
        val deliveryName: String?,
        val deliveryAddress: String?,
        val deliveryCount: Int?,
        val baseDeliveryKey: Long?,
        val signatureKey: Long?,
        val planned: Boolean,
        val sort: Int?,
        val windowId: Int?
    )

}
