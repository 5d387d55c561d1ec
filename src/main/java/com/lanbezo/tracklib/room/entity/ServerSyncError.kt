/*
 * Room row recording one failed server sync: the url, the error text and a timestamp string. The
 * companion object holds string constants.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.support.DateFormatter
import java.util.Date

@Entity(tableName = "servererror")
data class ServerSyncError(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long? = null,
    val url: String,
    val timestamp: String? = DateFormatter.INSTANCE.formatTimestamp(Date()),
    @ColumnInfo(name = "error_text") val errorText: String
) {
    companion object {
        const val SYNC_ERROR = "SERVER_SYNC_ERROR"
        const val ERROR_TEXT = "errorText"
        const val TIMESTAMP = "timestamp"
        const val ENDPOINT = "endpoint"
        const val EMAIL = "email"
    }
}
