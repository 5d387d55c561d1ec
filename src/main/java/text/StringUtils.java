package text;

/** Null and empty text, each turned into the other. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Null for null or empty text, else the text. */
    public static String nullIfEmpty(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    /** Empty text for null, else the text. */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
