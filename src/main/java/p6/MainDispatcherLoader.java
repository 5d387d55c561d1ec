/*
 * Computes the coroutine Main dispatcher once, when the class is initialised. It finds t_2
 * factories through ServiceLoader, picks the one with the highest c() priority and hands it to
 * MainDispatcherUtils.tryCreateDispatcher with the full factory list. The MainDispatcherUtils
 * fallback paths all throw, so a failure here makes class initialisation fail instead of storing a
 * dispatcher.
 */
package p6;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import k6.p0_2;

public final class MainDispatcherLoader {

    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

    public static final p0_2 mainDispatcher;

    static {
        // This runs before loadMainDispatcher because both sit in the same static block and it
        // comes first.
        G_2.f("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = INSTANCE.loadMainDispatcher();
    }

    private MainDispatcherLoader() {
    }

    private final p0_2 loadMainDispatcher() {
        p0_2 dispatcher;
        try {
            // The loader uses t_2's own class loader, so only factories visible to that loader are
            // found.
            List factories = c6.k_2.C(c6.k_2.c(ServiceLoader.load(t_2.class, t_2.class.getClassLoader()).iterator()));
            Object object = null;
            Iterator it = factories.iterator();
            // Pick the factory with the highest load priority.
            if (it.hasNext()) {
                Object next = it.next();
                if (it.hasNext()) {
                    int priority = ((t_2) next).c();
                    do {
                        Object next2 = it.next();
                        int priority2 = ((t_2) next2).c();
                        // The strict comparison keeps the earlier factory on ties; priorities 1,
                        // 3, 3 select the second factory.
                        if (priority < priority2) {
                            next = next2;
                            priority = priority2;
                        }
                    } while (it.hasNext());
                }
                object = next;
            }
            t_2 factory = (t_2) object;
            p0_2 created = factory != null ? MainDispatcherUtils.tryCreateDispatcher(factory, factories) : null;
            dispatcher = created;
            if (created == null) {
                // An empty factory list, or a null from tryCreateDispatcher, leads here and ends
                // in the IllegalStateException thrown by missingDispatcherError.
                dispatcher = MainDispatcherUtils.createMissingDispatcher(null, null);
            }
        } catch (Throwable e) {
            dispatcher = MainDispatcherUtils.createMissingDispatcher(e, null);
        }
        return dispatcher;
    }
}
