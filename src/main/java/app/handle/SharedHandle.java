package app.handle;

import java.io.Closeable;

/**
 * A handle that does nothing; {@link #obtain} always returns the same shared instance.
 */
@SuppressWarnings("UnusedDeclaration")
public final class SharedHandle implements Closeable {

    private static final SharedHandle EMPTY = new SharedHandle(false, null);

    private SharedHandle(boolean enabled, HandleTarget target) {
    }

    /**
     * Both arguments are ignored. Since close does nothing, closing the shared instance affects no
     * other caller.
     */
    public static SharedHandle obtain(boolean enabled, HandleOptions options) {
        return EMPTY;
    }

    @Override
    public final void close() {
    }
}
