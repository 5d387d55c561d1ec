package logging;

import android.util.Log;

/**
 * The app's one logger, on android.util.Log. {@link #tag(String)} gives a logger for one tag;
 * the static methods log under {@link #TAG}, the entry and call forms naming the calling method.
 */
public final class Logger2 {
    public static final String TAG = "POD";

    private Logger2() {
    }

    /** A logger that writes under one tag. */
    public static final class Tagged {
        private final String tag;

        private Tagged(String tag) {
            this.tag = tag;
        }

        public void error(Throwable e, String message) {
            Log.e(tag, message, e);
        }

        public void info(String message) {
            Log.i(tag, message);
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logEntry() {
        Log.v(TAG, "enter " + caller());
    }

    public static void logCall() {
        Log.v(TAG, "call " + caller());
    }

    public static void trace() {
        Log.v(TAG, caller());
    }

    /** Nothing is buffered, so there is nothing to flush. */
    public static void shutdown() {
    }

    private static String caller() {
        // 0 is getStackTrace, 1 this method, 2 the Logger2 method, 3 its caller.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StackTraceElement e = stack.length > 3 ? stack[3] : stack[stack.length - 1];
        return e.getClassName() + "." + e.getMethodName();
    }
}
