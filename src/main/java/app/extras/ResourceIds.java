package app.extras;

/**
 * Holds only a compile-time constant, which callers inline when they compile.
 */
public abstract class ResourceIds {
    // Android resource id
    public static final int resourceId = 2131231529;
}
