// Stand-in for Firebase Crashlytics, which the registry does not serve: the reports the app sends
// are written to the log instead of a crash-reporting service.
package com.google.firebase.crashlytics;

import logging.Logger2;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        Logger2.tag("Crashlytics").info(key + "=" + value);
    }

    public void log(String message) {
        Logger2.tag("Crashlytics").info(message);
    }

    public void recordException(Throwable throwable) {
        Logger2.tag("Crashlytics").error(throwable, "non-fatal");
    }
}
