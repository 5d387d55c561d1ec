package com.lanbezo.tracklib.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.support.DateFormatter
import java.util.Date

/**
 * The timestamp default is taken when the object is built, not when the row is inserted. A null id
 * lets Room generate one.
 */
@Entity(tableName = ServerSyncError.SYNC_ERROR)
data class ServerSyncError(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val url: String,
    val timestamp: String? = DateFormatter.formatTimestamp(Date()),
    val errorText: String
) {
    companion object {
        const val SYNC_ERROR = "SERVER_SYNC_ERROR"
        const val ERROR_TEXT = "errorText"
        const val TIMESTAMP = "timestamp"
        const val ENDPOINT = "endpoint"
        const val EMAIL = "email"
    }
}
