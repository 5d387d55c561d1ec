package com.lanbezo.android.util

import android.content.Context
import com.lanbezo.tracklib.data.Login
import com.lanbezo.tracklib.db.TrackPreferences

/** The tracking server's address: the server of the stored login, the one typed at sign-in. */
object Preferences {
    /** No server is built in: until a sign-in stores one, the base URL is empty. */
    private const val DEFAULT_BASE_URL = ""

    fun baseUrl(context: Context): String =
        TrackPreferences(context).getLogin()?.let { Login.parse(it)?.server } ?: DEFAULT_BASE_URL

    fun isDefaultBaseUrl(context: Context): Boolean = baseUrl(context) == DEFAULT_BASE_URL
}
