/*
 * A mutable record whose fields all have defaults, so it can be built empty and filled in later.
 */
package com.lanbezo.tracklib.data

import java.util.Date

data class Signature (
    var _id: Long = 0,

    var _note: String? = null,

    var _signee: String? = null,

    var _path: String? = null,

    var _signed: Date? = null,

    var _crumb: String? = null,

    var _reference: String? = null)
{
    companion object {
        /**
         * This is negative, so it never equals the default id of 0.
         */
        const val NEW = -111L
    }
}
