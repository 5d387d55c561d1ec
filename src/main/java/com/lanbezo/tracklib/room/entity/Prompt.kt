/*
 * Mutable prompt record with Room column names that is turned into the data-layer Prompt. The
 * code, type, style and message are kept as plain strings. Type and style become enum values only
 * during conversion.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class Prompt {

    @ColumnInfo(name = "key")
    @PrimaryKey(autoGenerate = true)
    var key: Long = 0

    @ColumnInfo(name = "code")
    var code: String? = null

    @ColumnInfo(name = "type")
    var type: String? = null

    @ColumnInfo(name = "style")
    var style: String? = null

    @ColumnInfo(name = "message")
    var message: String? = null

    /**
     * Copies each field across; a null type or style stays null.
     */
    fun toDataPrompt(): com.lanbezo.tracklib.data.Prompt {
        val dataPrompt = com.lanbezo.tracklib.data.Prompt()
        dataPrompt._key = key
        dataPrompt._type = if (type != null) {
            // valueOf needs the exact constant name and throws IllegalArgumentException for any
            // other string.
            com.lanbezo.tracklib.data.Prompt.Type.valueOf(type!!)
        } else {
            null
        }
        dataPrompt._code = code
        dataPrompt._style = if (style != null) {
            com.lanbezo.tracklib.data.Prompt.Style.valueOf(style!!)
        } else {
            null
        }
        dataPrompt._message = message
        return dataPrompt
    }

}
