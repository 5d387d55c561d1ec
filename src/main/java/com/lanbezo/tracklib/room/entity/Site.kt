/*
 * Maps a site row for Room: the account, name, address parts, a combined address and a phone,
 * under a key the caller supplies.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class Site {

    /**
     * There is no autoGenerate, so the key starts at 0 and is stored as given; SiteDao_Impl
     * replaces any site already stored under the same key.
     */
    @ColumnInfo(name = "_key")
    @PrimaryKey
    var key: Long = 0

    @ColumnInfo(name = "_account")
    var account: String? = null

    @ColumnInfo(name = "_name")
    var name: String? = null

    @ColumnInfo(name = "_address1")
    var address1: String? = null

    @ColumnInfo(name = "_address2")
    var address2: String? = null

    @ColumnInfo(name = "_address3")
    var address3: String? = null

    @ColumnInfo(name = "_city")
    var city: String? = null

    @ColumnInfo(name = "_state")
    var state: String? = null

    @ColumnInfo(name = "_zip")
    var zip: String? = null

    /**
     * The whole address as one text, which the stop and delivery lists show.
     */
    @ColumnInfo(name = "_address")
    var address: String? = null

    @ColumnInfo(name = "_phone")
    var phone: String? = null

}
