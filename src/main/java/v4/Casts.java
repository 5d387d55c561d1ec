package v4;

/**
 * An unchecked cast, for a type the caller knows but the compiler does not.
 */
public final class Casts {
    private Casts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T unsafeCast(Object object) {
        return (T) object;
    }
}
