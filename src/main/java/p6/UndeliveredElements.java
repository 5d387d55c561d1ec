/*
 * Runs a callback for an element that could not be delivered and collects any exception it throws.
 * The catching variant wraps the first failure in a new O_2, or adds later failures as suppressed
 * exceptions to one passed in. callUndeliveredElement starts without an existing exception and
 * hands any result to k6.A_2.a with the given context.
 */
package p6;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class UndeliveredElements {
    public static final Function1 cancellationHandler(Function1 onUndeliveredElement, Object element, C4.g_2 context) {
        // The cancellation cause passed to the handler is ignored.
        return (Function1<Throwable, Unit>) cause -> {
            UndeliveredElements.callUndeliveredElement(onUndeliveredElement, element, context);
            return Unit.INSTANCE;
        };
    }

    public static final void callUndeliveredElement(Function1 onUndeliveredElement, Object element, C4.g_2 context) {
        // Passing null means any handler failure produces a fresh O_2, and a handler that returns
        // normally produces null, so nothing is reported.
        O_2 exception = UndeliveredElements.callUndeliveredElementCatching(onUndeliveredElement, element, null);
        if (exception != null) {
            k6.A_2.a(context, exception);
        }
    }

    public static O_2 callUndeliveredElementCatching(Function1 onUndeliveredElement, Object element, O_2 undeliveredElementException, int mask, Object marker) {
        // Bit 2 of mask makes the existing exception default to null, and marker is ignored; for
        // example, mask 2 with a non-null argument still passes null.
        return UndeliveredElements.callUndeliveredElementCatching(onUndeliveredElement, element, ((mask & 2) != 0 ? null : undeliveredElementException));
    }

    public static final O_2 callUndeliveredElementCatching(Function1 onUndeliveredElement, Object element, O_2 undeliveredElementException) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable e) {
            // A fresh O_2 is made when there is no earlier exception, or when e is already the
            // earlier one's cause, so that cause is not added to itself as suppressed.
            if (undeliveredElementException == null || undeliveredElementException.getCause() == e) {
                return new O_2("Exception in undelivered element handler for " + element, e);
            }
            ExceptionsKt.addSuppressed(undeliveredElementException, e);
        }
        // When the handler does not throw, the argument comes back unchanged, including null.
        return undeliveredElementException;
    }
}
