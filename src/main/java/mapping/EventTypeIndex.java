package mapping;

/**
 * Where a device event id stands among the kinds a scanner reports: decoded data (5) first, then
 * power state (6), buttons (7) and battery level (8); -1 for any other id.
 */
public final class EventTypeIndex {
    private static final int[] TYPES = {5, 6, 7, 8};

    public static int indexOf(int type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) return i;
        }
        return -1;
    }
}
