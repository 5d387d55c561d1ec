/*
 * Stateless singleton producing date and year strings in the device's default locale.
 */
package app.support;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {

    }

    public final String formatTimestamp(Date date) {

        // A new formatter per call, since SimpleDateFormat is not thread-safe; output has no zone
        // offset or milliseconds.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault());

        return sdfDate.format(date);

    }

    public final String currentYear() {

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);

        // Year from the default calendar and time zone, as plain decimal text.
        return String.valueOf(year);

    }

}
