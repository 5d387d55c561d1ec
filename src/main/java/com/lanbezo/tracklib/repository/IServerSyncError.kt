/*
 * Declares how server sync errors are stored locally and later reported to Firebase.
 */
package com.lanbezo.tracklib.repository

import android.content.Context

interface IServerSyncError {

    fun saveServerSyncErrorToDB(errorText: String, url: String, context: Context)

    fun submitServerSyncErrorToFB(context: Context)
}
