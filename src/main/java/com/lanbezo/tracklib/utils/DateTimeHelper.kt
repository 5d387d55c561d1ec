/*
 * Small date helpers: a zone-less local timestamp string and the current year as text.
 */
package com.lanbezo.tracklib.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeHelper {

    /**
     * Convert Date to String In yyyy-MM-dd'T'HH:mm:ss format
     */
    fun Date.formatTimestampString(): String {
        // A new formatter is built on each call, using the default locale and time zone, and the
        // output carries no offset.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        return  simpleDateFormat.format(this)
    }

    /**
     * Get Current Year
     */
    fun getCurrentYear(): String {
        return Calendar.getInstance().get(Calendar.YEAR).toString()
    }
}
