/*
 * Room table row for a signature, with nullable text fields and an uploaded value stored as a
 * nullable Int.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "signature",
)
data class Signature(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var note: String? = null,
    var signee: String? = null,
    var signed: String? = null,
    var path: String? = null,
    var crumb: String? = null,
    var uploaded: Int? = null,
    var reference: String? = null
)
