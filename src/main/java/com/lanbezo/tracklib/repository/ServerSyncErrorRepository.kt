/*
 * Keeps server sync failures in the local Room database and later sends them to Firebase
 * Crashlytics as non-fatal reports. Each error is saved as it happens; submission reads every
 * stored row, reports each one, then clears the table.
 */
package com.lanbezo.tracklib.repository

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanbezo.tracklib.db.TrackPreferences
import com.lanbezo.tracklib.room.TrackDB
import com.lanbezo.tracklib.room.entity.ServerSyncError

object ServerSyncErrorRepository : IServerSyncError {

    override fun saveServerSyncErrorToDB(errorText: String, url: String, context: Context) {
        val serverSyncError = ServerSyncError(url = url, errorText = errorText)
        TrackDB.getInstance(context).serverSyncErrorDao.insert(serverSyncError)
    }

    override fun submitServerSyncErrorToFB(context: Context) {
        val errors = TrackDB.getInstance(context).serverSyncErrorDao.allServerSyncError
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        val email = TrackPreferences(context).getUserEmail()
        errors.forEach {
            firebaseCrashlytics.setCustomKey(ServerSyncError.ENDPOINT, it.url.substringAfter("//"))
            firebaseCrashlytics.setCustomKey(ServerSyncError.EMAIL, email)
            firebaseCrashlytics.setCustomKey(ServerSyncError.ERROR_TEXT, it.errorText)
            firebaseCrashlytics.setCustomKey(ServerSyncError.TIMESTAMP, it.timestamp ?: "")
            firebaseCrashlytics.log(ServerSyncError.SYNC_ERROR)
            // The custom keys set above go with this recorded exception, so each stored error gets
            // its own report.
            firebaseCrashlytics.recordException(RuntimeException(ServerSyncError.SYNC_ERROR))
        }
        // Runs only after the loop ends, so an exception above leaves the rows stored.
        TrackDB.getInstance(context).serverSyncErrorDao.deleteAllServerErrors()
    }

}
