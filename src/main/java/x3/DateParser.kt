package x3

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads the timestamps the database stores, in DateFormatter's yyyy-MM-dd'T'HH:mm:ss form. */
object DateParser {

    /** Null for null text; text in another form throws ParseException. */
    @Throws(ParseException::class)
    fun parse(text: String?): Date? =
        text?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it) }
}
