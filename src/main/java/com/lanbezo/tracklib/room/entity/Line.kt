/*
 * Maps a delivery line for Room: the delivery it belongs to by key, its product fields, the scan
 * value, and the target, accepted and loaded quantities, with a reason for a partial count.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class Line {

    @ColumnInfo(name = "_key")
    @PrimaryKey(autoGenerate = true)
    var key: Long? = null

    @ColumnInfo(name = "_delivery_key")
    var deliveryKey: Long? = null

    @ColumnInfo(name = "_qty_target")
    var qtyTarget: Int? = null

    @ColumnInfo(name = "_name")
    var name: String? = null

    @ColumnInfo(name = "_product_no")
    var productNo: String? = null

    @ColumnInfo(name = "_uom")
    var uom: String? = null

    @ColumnInfo(name = "_desc")
    var desc: String? = null

    @ColumnInfo(name = "_scan")
    var scan: String? = null

    @ColumnInfo(name = "_qty_accept")
    var qtyAccept: Int? = null

    @ColumnInfo(name = "_partial_reason")
    var partialReason: String? = null

    /**
     * A Boolean column, which Room stores as 0 or 1; null stays NULL.
     */
    @ColumnInfo(name = "_scanning")
    var scanning: Boolean? = null

    @ColumnInfo(name = "_qty_loaded")
    var qtyLoaded: Int? = null

}
