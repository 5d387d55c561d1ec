/*
 * Helpers used while creating the Main dispatcher. Their failure path always ends in a throw.
 */
package p6;

import java.util.List;

import k6.p0_2;
import kotlin.KotlinNothingValueException;

public abstract class MainDispatcherUtils {
    static final MissingMainDispatcher createMissingDispatcher(Throwable cause, String hintOnError) {
        if (cause != null) {
            // Throws the cause as is, checked or not; rethrow never returns, and the leading throw
            // only lets the compiler accept this line.
            throw MainDispatcherUtils.<RuntimeException>rethrow(cause);
        }
        missingDispatcherError();
        // This line is never reached because missingDispatcherError always throws; it only gives
        // the method a way to end.
        throw new KotlinNothingValueException();
    }

    public static final boolean isMissing(p0_2 dispatcher) {
        return dispatcher.D0() instanceof MissingMainDispatcher;
    }

    public static final Void missingDispatcherError() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final p0_2 tryCreateDispatcher(t_2 factory, List factories) {
        try {
            // Any throwable from the factory goes to createMissingDispatcher, which rethrows it,
            // so this method either returns the factory's result or throws.
            return factory.b(factories);
        } catch (Throwable e) {
            return createMissingDispatcher(e, factory.a());
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
