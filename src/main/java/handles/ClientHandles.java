package handles;

import java.util.HashMap;
import java.util.Map;

/**
 * Client handles registered by package name; a capture client asks the service for the handle
 * registered for its package (0: any).
 */
public final class ClientHandles {
    private static final Map<String, Integer> handles = new HashMap<>();

    public static synchronized void register(Map<String, Integer> byPackage) {
        handles.putAll(byPackage);
    }

    public static synchronized void clear() {
        handles.clear();
    }

    public static synchronized int get(String packageName) {
        Integer handle = handles.get(packageName);
        return handle == null ? 0 : handle;
    }
}
